/*
 * Passes the stored user id from each Preferences snapshot on to the wrapped downstream collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class UserIdMapCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Without a saved id, the literal "none" is sent, so downstream never receives null.
        downstream.emit(value[PreferenceKeys.USER_ID] ?: "none")
    }
}
