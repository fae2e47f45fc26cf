/*
 * Error handler with the (collector, error) shape of a Flow.catch action on a Preferences flow,
 * replacing I/O read failures with a fallback emission.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading fails with an IOException
internal class PreferencesDataRepositoryIsSwitchingPlanPickerEnabledClosure : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, error: Throwable) {
        when (error) {
            is IOException -> {
                // Downstream, the plan-picker flag then reads as false because the key is missing.
                collector.emit(value = emptyPreferences())
            }
            else -> {
                // Non-I/O errors, cancellation included, are rethrown so they still reach the
                // collector.
                throw error
            }
        }
    }
}
