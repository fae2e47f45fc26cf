/*
 * Turns each Preferences snapshot into the stored user id string and passes it to a downstream
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class UserBrazeIdMapCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        // A missing id becomes the literal "none" rather than null, so downstream always gets a
        // non-null string.
        downstream.emit(preferences[PreferenceKeys.USER_BRAZE_ID] ?: "none")
    }
}
