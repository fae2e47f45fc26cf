package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used as a catch handler on the credentials preferences flow. Collectors get one empty snapshot
 * instead of an IO failure.
 */
internal class UserPreferencesDataRepositoryAuthCredentialsFlowClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    // A failed read of the data store falls back to empty preferences; other errors propagate.
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is swallowed; anything else, including cancellation, is rethrown
        // unchanged.
        if (e is IOException) {
            collector.emit(emptyPreferences())
        } else throw e
    }
}
