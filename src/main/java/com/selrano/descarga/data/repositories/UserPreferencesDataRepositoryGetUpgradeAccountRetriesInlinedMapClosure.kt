/*
 * A Flow of retry counts that collects the Preferences source through
 * UpgradeAccountRetriesMapCollector, with no buffering in between.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetUpgradeAccountRetriesInlinedMapClosure(private val sourceFlow: Flow<Preferences>) :
    Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts a fresh collection of sourceFlow.
        sourceFlow.collect(UpgradeAccountRetriesMapCollector(collector))
    }
}
