package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an I/O error.
internal class UserPreferencesDataRepositoryGetIsChangingProfileClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * An I/O failure becomes one empty snapshot, so the mapped value falls back to its default
     * rather than erroring.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Errors other than IOException are rethrown so they are not masked as "not set".
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
