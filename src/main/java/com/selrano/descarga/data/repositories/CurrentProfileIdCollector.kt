/*
 * Turns each Preferences snapshot into the CURRENT_PROFILE_ID string and passes it downstream, one
 * value per snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class CurrentProfileIdCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is absent, downstream receives the literal "none" rather than null.
        val profileId = value[PreferenceKeys.CURRENT_PROFILE_ID] ?: "none"
        collector.emit(profileId)
    }
}
