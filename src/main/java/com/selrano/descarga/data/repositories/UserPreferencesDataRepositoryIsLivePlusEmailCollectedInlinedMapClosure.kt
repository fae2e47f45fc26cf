/*
 * Turns each Preferences snapshot from the wrapped flow into one Boolean read from
 * IS_LIVEPLUS_EMAIL_COLLECTED, subscribing to the source again on every collect.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsLivePlusEmailCollectedInlinedMapClosure(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An absent key gives false, so empty preferences emit false, and repeated equal
                // values are passed on without filtering.
                val emailCollected = value[PreferenceKeys.IS_LIVEPLUS_EMAIL_COLLECTED] ?: false
                collector.emit(emailCollected)
            }
        })
    }
}
