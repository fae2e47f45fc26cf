/*
 * Reads KIDS_PROFILES_ENABLED from every Preferences snapshot and forwards the result, so
 * downstream receives one Boolean per upstream emission.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class IsKidsProfilesEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key gives false, so empty preferences read as disabled.
        collector.emit(value[PreferenceKeys.KIDS_PROFILES_ENABLED] ?: false)
    }
}
