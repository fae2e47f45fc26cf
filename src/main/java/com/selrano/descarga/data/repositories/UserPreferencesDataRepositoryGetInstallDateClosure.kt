package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an I/O error.
internal class UserPreferencesDataRepositoryGetInstallDateClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Emitting empty preferences makes downstream lookups see every key as absent, so readers get
     * their defaults.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is swallowed; every other throwable propagates to the collector.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
