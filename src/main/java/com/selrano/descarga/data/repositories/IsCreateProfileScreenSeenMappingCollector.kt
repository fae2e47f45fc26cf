/*
 * Turns each Preferences snapshot into the IS_PROFILE_SCREEN_SEEN Boolean and passes it to the
 * wrapped collector, one emission per snapshot, in arrival order.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class IsCreateProfileScreenSeenMappingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key, such as in empty preferences, becomes false.
        val isSeen = value[PreferenceKeys.IS_PROFILE_SCREEN_SEEN] ?: false
        collector.emit(isSeen)
    }
}
