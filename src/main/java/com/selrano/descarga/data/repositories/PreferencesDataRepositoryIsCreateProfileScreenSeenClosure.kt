package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an IOException.
internal class PreferencesDataRepositoryIsCreateProfileScreenSeenClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Only IOException is recovered; every other Throwable is rethrown unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e is IOException) {
            // Empty preferences make the mapping step emit false rather than end the flow with an
            // error.
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
