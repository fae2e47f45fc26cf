package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an I/O error.
internal class UserPreferencesDataRepositoryGetCurrentProfileIdClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Used as a catch handler: emitting here lets the flow continue with one empty snapshot
     * instead of failing its collector.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Any non-I/O error is rethrown unchanged, so programming faults still reach the
        // collector.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
