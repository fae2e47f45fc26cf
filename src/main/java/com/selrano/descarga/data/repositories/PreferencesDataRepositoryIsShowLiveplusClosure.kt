/*
 * Error handler with the (collector, error) shape of a Flow.catch action on a Preferences flow,
 * deciding by error type whether reading goes on.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an IOException
internal class PreferencesDataRepositoryIsShowLiveplusClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        when (error) {
            is IOException -> {
                // With no keys present, downstream lookups fall back to their own defaults.
                collector.emit(value = emptyPreferences())
            }
            else -> {
                // Any other error, cancellation included, propagates unchanged.
                throw error
            }
        }
    }
}
