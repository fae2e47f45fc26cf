/*
 * A cold Boolean flow that pipes the wrapped preferences flow through
 * IsCategoricalSubmenuEnabledCollector each time it is collected.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryIsCategoricalSubmenuEnabledInlinedMapClosure(
    private val flow: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsCategoricalSubmenuEnabledCollector(collector))
    }
}
