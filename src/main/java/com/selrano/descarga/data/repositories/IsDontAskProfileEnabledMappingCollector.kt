/*
 * Turns each Preferences snapshot into the IS_DONT_ASK_PROFILE_ENABLED Boolean and passes it to
 * the wrapped collector, one emission per snapshot, in arrival order.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class IsDontAskProfileEnabledMappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key, such as in empty preferences, becomes false.
        val enabled = value[PreferenceKeys.IS_DONT_ASK_PROFILE_ENABLED] ?: false
        collector.emit(enabled)
    }
}
