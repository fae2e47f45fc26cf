/*
 * Turns a flow of preference snapshots into a flow of flags, one per snapshot in source order,
 * telling whether a profile change is in progress.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryGetIsChangingProfileInlinedMapClosure(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // If the key is missing, the result is false, so an empty snapshot reads as no
                // change in progress.
                collector.emit(value[PreferenceKeys.IS_CHANGING_PROFILE] ?: false)
            }
        })
    }
}
