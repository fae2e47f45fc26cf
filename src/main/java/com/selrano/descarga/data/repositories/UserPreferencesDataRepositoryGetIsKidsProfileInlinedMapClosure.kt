/*
 * Turns a flow of preference snapshots into a flow of kids-profile flags, emitting each one before
 * the next snapshot is taken.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetIsKidsProfileInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // If the key is missing, the result is false, so the profile counts as not a kids
                // profile until the flag is stored.
                collector.emit(value[PreferenceKeys.IS_KIDS_PROFILE] ?: false)
            }
        })
    }
}
