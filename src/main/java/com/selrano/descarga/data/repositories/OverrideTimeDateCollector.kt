/*
 * Turns each Preferences snapshot into its override date string and forwards it to the wrapped
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms Preferences to Override Date String (nullable).
 */
class OverrideTimeDateCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is forwarded as null.
        collector.emit(value[PreferenceKeys.CONTEXT_OVERRIDE_DATE])
    }
}
