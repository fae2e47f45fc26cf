/*
 * Exposes the session timestamp as a nullable Flow by mapping every upstream Preferences snapshot
 * through SessionTimestampCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps Preferences to the session timestamp.
 */
class UserPreferencesDataRepositoryGetSessionTimestampInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect call starts its own upstream collection, and values arrive in upstream
        // order.
        upstream.collect(SessionTimestampCollector(collector))
    }
}
