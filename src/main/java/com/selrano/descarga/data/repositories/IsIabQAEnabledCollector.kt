/*
 * Turns each Preferences snapshot into exactly one Boolean from IS_IAB_QA_ENABLED and forwards it
 * to the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class IsIabQAEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key, as in empty preferences, gives false.
        collector.emit(value[PreferenceKeys.IS_IAB_QA_ENABLED] ?: false)
    }
}
