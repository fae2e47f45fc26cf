package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/** Replaces a failed read with empty preferences on I/O errors; rethrows anything else. */
internal class UserPreferencesDataRepositoryIsLivePlusEmailCollectedClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Runs as a catch handler, so it sees only errors thrown upstream of it.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Emitting empty preferences keeps the flow alive after a read error; other failures still
        // cancel collection.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
