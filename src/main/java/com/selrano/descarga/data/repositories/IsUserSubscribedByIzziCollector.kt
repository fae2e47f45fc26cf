/*
 * Adapts a preferences stream to Booleans, forwarding the subscribed-by-izzi flag from each
 * snapshot to the wrapped downstream collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class IsUserSubscribedByIzziCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key, as in empty preferences, yields false rather than null.
        downstream.emit(value[PreferenceKeys.USER_SUBSCRIBED_BY_IZZI] ?: false)
    }
}
