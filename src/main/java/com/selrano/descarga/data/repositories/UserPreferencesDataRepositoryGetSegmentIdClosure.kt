/*
 * Recovers from a failed preferences read for the segment ID: an IOException becomes one empty
 * Preferences snapshot emitted to the collector, so every key reads as absent.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for IOException during segment ID collection.
 */
internal class UserPreferencesDataRepositoryGetSegmentIdClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        when (e) {
            is IOException -> {
                collector.emit(emptyPreferences())
            }
            else -> {
                // Other errors, cancellation included, are rethrown.
                throw e
            }
        }
    }
}
