package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits empty preferences when the store can't be read, rethrows anything else.
internal class UserPreferencesDataRepositoryGetIzziChipIdClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * A read IOException becomes one empty snapshot, which downstream turns into "none"; other
     * errors rethrow.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
