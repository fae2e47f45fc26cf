/*
 * Reads the forced sky-screen flag out of each preferences snapshot and passes it on to the
 * wrapped Boolean collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class SkyScreenMapCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A missing key gives false, so emptyPreferences() emits false; a value that is not
        // Preferences fails the cast.
        collector.emit((value as Preferences)[PreferenceKeys.IS_FORCE_SKY_ENABLED] ?: false)
    }
}
