/*
 * A Flow of nullable watched flags that collects the Preferences source through
 * FirstTimeWatchingMapCollector, with no buffering in between.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetUserFirstTimeWatchingInlinedMapClosure (private val sourceFlow: Flow<Preferences>) :
    Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect call starts a fresh collection of sourceFlow.
        sourceFlow.collect(FirstTimeWatchingMapCollector(collector))
    }
}
