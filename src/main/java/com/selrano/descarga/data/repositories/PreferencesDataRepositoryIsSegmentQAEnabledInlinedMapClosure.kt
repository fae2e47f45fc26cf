package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stored [Preferences] to its Segment QA flag, which is false when unset.
 */
class PreferencesDataRepositoryIsSegmentQAEnabledInlinedMapClosure(private val flow: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps the downstream collector anew and re-collects the upstream
        // preferences flow from its start.
        flow.collect(SegmentQAEnabledMapCollector(collector))
    }
}
