/*
 * Maps each Preferences snapshot to the categorical-submenu flag and sends it to the wrapped
 * Boolean collector, one emission per snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class IsCategoricalSubmenuEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val preference = value as Preferences
        // A missing key reads as false, so an empty snapshot leaves the submenu disabled.
        val isEnabled = preference[PreferenceKeys.IS_CATEGORICAL_SUBMENU_ENABLED] ?: false
        collector.emit(isEnabled)
    }
}
