/*
 * Has the shape of a Flow catch handler, a suspend function taking the collector and the thrown
 * error, and emits at most one value per failure.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an I/O error.
internal class PreferencesDataRepositoryIsImageKitOptimizationEnabledClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // If this runs before the key is read, an I/O failure ends as a single false; any other
        // error, cancellation included, still propagates.
        when (e) {
            is IOException -> collector.emit(emptyPreferences())
            else -> throw e
        }
    }
}
