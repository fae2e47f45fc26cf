/*
 * Recovers from a failed preferences read for the override date: an IOException becomes one empty
 * Preferences snapshot emitted to the collector, so every key then reads as absent.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch handler for IOException during override date collection.
 */
internal class UserPreferencesDataRepositoryGetOverrideTimeDateClosure :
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
