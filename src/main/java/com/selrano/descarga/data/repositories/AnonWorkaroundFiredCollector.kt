/*
 * Turns each Preferences snapshot into the IS_ANON_ID_WORKAROUND_FIRED flag and passes it
 * downstream, one Boolean per snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class AnonWorkaroundFiredCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields false, so empty preferences emit false.
        val isFired = value[PreferenceKeys.IS_ANON_ID_WORKAROUND_FIRED] ?: false
        collector.emit(isFired)
    }
}
