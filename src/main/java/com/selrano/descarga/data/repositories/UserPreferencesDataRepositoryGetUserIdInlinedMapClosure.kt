/*
 * Adapts a Preferences flow into a cold Flow<String> of user ids by routing every upstream
 * snapshot through UserIdMapCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetUserIdInlinedMapClosure(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts a fresh upstream collection.
        upstream.collect(UserIdMapCollector(collector))
    }
}
