package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an IOException.
internal class PreferencesDataRepositoryIsErrorInterceptorEnabledClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Only IOException is swallowed; other Throwables are rethrown.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        if (e is IOException) {
            // Empty preferences make the flag read as false after a read failure.
            collector.emit(emptyPreferences())
        } else {
            throw e
        }
    }
}
