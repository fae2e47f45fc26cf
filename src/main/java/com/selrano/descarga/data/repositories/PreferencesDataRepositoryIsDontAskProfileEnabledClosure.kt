package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an IOException.
internal class PreferencesDataRepositoryIsDontAskProfileEnabledClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Recovers only from IOException; any other error propagates to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e is IOException) {
            // Emitting empty preferences lets downstream see false instead of a failure.
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
