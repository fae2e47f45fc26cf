/*
 * Turns each upstream Preferences snapshot into the IS_SWITCHING_PLAN_PICKER_ENABLED flag,
 * emitting one Boolean for each snapshot in arrival order, starting only when collected.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsSwitchingPlanPickerEnabledInlinedMapClosure(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream errors pass through here untouched.
        upstream.collect { value ->
            // A missing key counts as disabled
            val isSwitchingPlanPickerEnabled = value[PreferenceKeys.IS_SWITCHING_PLAN_PICKER_ENABLED] ?: false
            // Unchanged values are emitted again, not deduplicated, and emit suspends until
            // downstream has handled the value.
            collector.emit(value = isSwitchingPlanPickerEnabled)
        }
    }
}
