/*
 * Error handler with the (collector, error) shape of a Flow.catch action on a Preferences flow,
 * letting only I/O failures turn into a fallback value.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an IOException
internal class PreferencesDataRepositoryIsShowUpdateScreenEnabledClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        when (error) {
            is IOException -> {
                // An empty snapshot makes the update-screen flag read as false downstream.
                collector.emit(value = emptyPreferences())
            }
            else -> {
                // Other errors, cancellation included, still end the flow for the collector.
                throw error
            }
        }
    }
}
