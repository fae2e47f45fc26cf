/*
 * Exposes the segment ID as a Flow by mapping every upstream Preferences snapshot through
 * SegmentIdCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetSegmentIdInlinedMapClosure(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(SegmentIdCollector(collector))
    }
}
