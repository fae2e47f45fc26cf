package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** Replaces a failed read with empty preferences on I/O errors; rethrows anything else. */
internal class UserPreferencesDataRepositoryIsUserFreeClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // IOException becomes empty preferences so readers fall back to key defaults; other errors
        // are rethrown.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
