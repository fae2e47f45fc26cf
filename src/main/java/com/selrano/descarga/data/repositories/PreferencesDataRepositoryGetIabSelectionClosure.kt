/*
 * Error handler for a preferences flow: on an I/O failure it emits one empty snapshot so that
 * collection ends with a value instead of the error.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state and implements a suspend function type taking the collector and the failure.
 */
internal class PreferencesDataRepositoryGetIabSelectionClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * Any cause that is not an IOException, including cancellation, propagates unchanged.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Read failures fall back to empty preferences; other errors are rethrown.
        if (cause is IOException) collector.emit(emptyPreferences()) else throw cause
    }
}
