/*
 * Catch handler for the preferences flow behind this flag. An IOException becomes a single
 * emission of empty preferences, so the flag reads as unset. Every other throwable is rethrown.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Its form as a suspend (collector, throwable) function lets it be passed as the handler of a
 * flow's catch operator.
 */
internal class PreferencesDataRepositoryIsWhosWatchingEverDisplayedClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Only IOException is absorbed. Errors other than I/O failures still end collection.
        when (e) {
            is IOException -> {
                // Fall back to empty preferences when reading fails
                collector.emit(emptyPreferences())
            }
            else -> {
                // Re-throw any other exception
                throw e
            }
        }
    }
}
