/*
 * Error handler for the optimization-percent preferences flow that turns an IOException into a
 * single empty snapshot and rethrows every other cause.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state and matches a suspend function type of collector plus failure.
 */
internal class PreferencesDataRepositoryGetImageKitOptimizationPercentClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    /**
     * After an empty snapshot, a key lookup finds nothing.
     */
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // Read failures fall back to empty preferences; other errors are rethrown.
        if (cause is IOException) collector.emit(emptyPreferences()) else throw cause
    }
}
