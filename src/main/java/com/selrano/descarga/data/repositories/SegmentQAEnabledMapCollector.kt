/*
 * Reads the Segment QA flag from each preferences snapshot and forwards it downstream, emitting
 * false when the key is unset.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class SegmentQAEnabledMapCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not Preferences throws ClassCastException here.
        val preference = value as Preferences
        collector.emit(preference[PreferenceKeys.IS_SEGMENT_QA_ENABLED] ?: false)
    }
}
