/*
 * Presents a preferences flow as a flow of Long, and hands the mapping of each snapshot to
 * InactivityTimestampMapCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryGetInactivityTimestampInlinedMapClosure(
    private val unsafeTransform: Flow<Preferences>,
) : Flow<Long> {
    /**
     * Each collect call creates a new wrapping collector and subscribes to the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Long>) =
        unsafeTransform.collect(InactivityTimestampMapCollector(collector))
}
