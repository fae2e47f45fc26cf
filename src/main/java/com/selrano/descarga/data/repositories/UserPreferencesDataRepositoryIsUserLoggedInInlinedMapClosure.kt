/*
 * Cold Boolean flow that maps each preferences snapshot to the logged-in flag. It reports false
 * when IS_LOGGED_IN is unset.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import com.selrano.descarga.data.local.preferences.PreferenceKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesDataRepositoryIsUserLoggedInInlinedMapClosure(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a fresh collection of source and emits one value per snapshot, in
        // order; upstream errors pass through unchanged.
        source.collect { value ->
            collector.emit(value[PreferenceKeys.IS_LOGGED_IN] ?: false)
        }
    }
}
