/*
 * Recovers from a failed preferences read for the session timestamp: an IOException becomes one
 * empty Preferences snapshot emitted to the collector, so every key reads as absent.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for IOException during session timestamp collection.
 */
internal class UserPreferencesDataRepositoryGetSessionTimestampClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        when (e) {
            is IOException -> {
                collector.emit(emptyPreferences())
            }
            else -> {
                // Any other error, cancellation included, is rethrown unchanged.
                throw e
            }
        }
    }
}
