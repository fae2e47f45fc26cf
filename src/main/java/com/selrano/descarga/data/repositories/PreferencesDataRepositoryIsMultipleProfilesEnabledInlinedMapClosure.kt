package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each stored [Preferences] to its multiple-profiles flag, which is false when unset.
 */
class PreferencesDataRepositoryIsMultipleProfilesEnabledInlinedMapClosure(private val flow: Flow<Preferences>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps its own collector, so concurrent collectors never share mapping
        // state or see each other's emissions.
        flow.collect(MultipleProfilesEnabledMapCollector(collector))
    }
}
