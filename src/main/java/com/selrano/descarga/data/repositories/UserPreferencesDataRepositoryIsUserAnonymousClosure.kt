package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** Replaces a failed read with empty preferences on I/O errors; rethrows anything else. */
internal class UserPreferencesDataRepositoryIsUserAnonymousClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Handles errors raised upstream only.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is swallowed, with empty preferences in its place; any other error
        // propagates to the collector.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
