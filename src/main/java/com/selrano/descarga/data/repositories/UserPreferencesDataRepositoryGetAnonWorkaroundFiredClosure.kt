package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for the anon workaround flow. On IOException it emits empty preferences, so the
 * mapped flag reads false.
 */
internal class UserPreferencesDataRepositoryGetAnonWorkaroundFiredClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    // A failed read of the data store falls back to empty preferences; other errors propagate.
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e is IOException) {
            collector.emit(emptyPreferences())
        } else throw e
    }
}
