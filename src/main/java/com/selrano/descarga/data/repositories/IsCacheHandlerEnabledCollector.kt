/*
 * Maps each Preferences snapshot to the cache-handler flag and sends it to the wrapped Boolean
 * collector, one emission per snapshot.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class IsCacheHandlerEnabledCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val preference = value as Preferences
        // A missing key reads as true, so an empty snapshot still reports the cache as enabled.
        val isEnabled = preference[PreferenceKeys.IS_DATA_CACHE_ENABLED] ?: true
        collector.emit(isEnabled)
    }
}
