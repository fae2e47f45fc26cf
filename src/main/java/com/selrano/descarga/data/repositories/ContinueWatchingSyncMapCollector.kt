/*
 * Turns each Preferences snapshot into the continue-watching pending flag and passes it on to the
 * wrapped downstream collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class ContinueWatchingSyncMapCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as true, so empty preferences report a pending sync.
        downstream.emit(value[PreferenceKeys.CONTINUE_WATCHING_PENDING] ?: true)
    }
}
