/*
 * Forwards the stored session id from each Preferences snapshot to the wrapped downstream
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class UserSessionIdMapCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is forwarded as null, with no default, unlike the user-id mapping.
        downstream.emit(value[PreferenceKeys.USER_SESSION_ID])
    }
}
