/*
 * Presents a preferences flow as a flow of string lists, and hands the mapping of each snapshot to
 * IabSelectionMapCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryGetIabSelectionInlinedMapClosure(
    private val unsafeTransform: Flow<Preferences>,
) : Flow<List<String>> {
    /**
     * Each call collects the upstream again, through a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) =
        unsafeTransform.collect(IabSelectionMapCollector(collector))
}
