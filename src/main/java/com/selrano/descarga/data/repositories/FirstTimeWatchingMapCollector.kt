/*
 * Turns each Preferences snapshot into the lifetime-watched flag and passes it to a downstream
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import com.selrano.descarga.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.flow.FlowCollector

class FirstTimeWatchingMapCollector<T>(private val downstream: FlowCollector<Boolean?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        with(value as Preferences) {
            // An absent key is passed on as null, not false, so callers can tell "never set" apart
            // from a stored value.
            downstream.emit(this[PreferenceKeys.LIFETIME_CONTENT_WATCHED])
        }
    }
}
