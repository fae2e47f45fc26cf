/*
 * Turns each preferences snapshot from an upstream flow into one Long timestamp and passes it
 * straight to the wrapped collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored inactivity timestamp, defaulting to 0.
class InactivityTimestampMapCollector<T>(
    private val unsafeFlow: FlowCollector<Long>,
) : FlowCollector<T> {
    /**
     * Consumers cannot tell a missing timestamp from a stored zero.
     */
    override suspend fun emit(value: T) =
        unsafeFlow.emit((value as Preferences)[PreferenceKeys.INACTIVITY_TIMESTAMP] ?: 0L)
}
