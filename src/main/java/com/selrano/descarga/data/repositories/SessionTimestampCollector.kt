/*
 * Turns each Preferences snapshot into its session timestamp string and forwards it to the wrapped
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms Preferences to Session Timestamp (nullable).
 */
class SessionTimestampCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is forwarded as null, not as an empty string.
        collector.emit(value[PreferenceKeys.SESSION_TIMESTAMP])
    }
}
