/*
 * A Flow of id strings that collects the Preferences source through UserBrazeIdMapCollector, with
 * no buffering in between.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetUserBrazeIdInlinedMapClosure(private val sourceFlow: Flow<Preferences>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a fresh collection of sourceFlow.
        sourceFlow.collect(UserBrazeIdMapCollector(collector))
    }
}
