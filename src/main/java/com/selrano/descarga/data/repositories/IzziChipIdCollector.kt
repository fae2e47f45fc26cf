/*
 * Turns each preferences snapshot into the stored izzi chip id and passes it to the downstream
 * collector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class IzziChipIdCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key emits the literal "none".
        downstream.emit(value[PreferenceKeys.USER_IZZI_CHIP_ID] ?: "none")
    }
}
