/*
 * Turns each Preferences snapshot into its segment ID for the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms Preferences to Segment ID.
 */
class SegmentIdCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key becomes an empty string, so the downstream type stays non-null.
        collector.emit(value[PreferenceKeys.SEGMENT_ID].orEmpty())
    }
}
