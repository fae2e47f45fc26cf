/*
 * Exposes a Preferences flow as a Flow<Boolean>, mapping each snapshot through
 * AnonWorkaroundFiredCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetAnonWorkaroundFiredInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh upstream collection, and equal consecutive values are not
        // deduplicated.
        upstream.collect(AnonWorkaroundFiredCollector(collector))
    }
}
