package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences when reading the store fails with an I/O error.
internal class PreferencesDataRepositoryIsForcingSkyScreenClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only I/O failures are swallowed so the flow keeps going with defaults; any other error
        // still propagates.
        if (e is IOException) {
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
