/*
 * Adapts a Preferences flow into a cold Flow<String?> of session ids, with
 * UserSessionIdMapCollector mapping each upstream snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetUserSessionIdInlinedMapClosure(
    private val upstream: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call subscribes upstream anew.
        upstream.collect(UserSessionIdMapCollector(collector))
    }
}
