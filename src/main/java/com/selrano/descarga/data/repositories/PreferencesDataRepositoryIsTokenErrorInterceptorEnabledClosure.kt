/*
 * Error handler for a preferences flow. When reading fails with an IOException, it emits empty
 * preferences, so collection goes on as if nothing were stored. Any other throwable is rethrown to
 * the collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

/**
 * Its type is a suspend function of (collector, throwable), which matches the action that the
 * kotlinx.coroutines catch operator takes.
 */
internal class PreferencesDataRepositoryIsTokenErrorInterceptorEnabledClosure :
    suspend (FlowCollector<Preferences>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Preferences>, e: Throwable) {
        // Emitting here puts one empty value in place of the failed upstream. Other throwables,
        // including cancellation, propagate unchanged.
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
