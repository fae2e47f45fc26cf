package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an I/O error.
internal class UserPreferencesDataRepositoryGetIsKidsProfileClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Replaces a failed read with empty preferences, letting the mapping step supply its default
     * value.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only I/O errors are absorbed; any other throwable is thrown again unchanged.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
