/*
 * A Boolean flow that maps each preferences snapshot from the source to the forced-paywall flag.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsForcePaywallInlinedMapClosure(private val source: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect call subscribes to the source again, and emits one flag per snapshot.
        source.collect(ForcePaywallMapCollector(collector))
    }
}
