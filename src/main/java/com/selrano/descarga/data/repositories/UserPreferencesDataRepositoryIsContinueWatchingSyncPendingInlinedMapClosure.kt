/*
 * Adapts a Preferences flow into a cold Flow<Boolean> of the pending flag, with each snapshot
 * mapped by ContinueWatchingSyncMapCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsContinueWatchingSyncPendingInlinedMapClosure(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Collection starts upstream afresh per call.
        upstream.collect(ContinueWatchingSyncMapCollector(downstream = collector))
    }
}
