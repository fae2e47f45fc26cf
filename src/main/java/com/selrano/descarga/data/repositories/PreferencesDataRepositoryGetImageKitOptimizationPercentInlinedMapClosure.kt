/*
 * Presents a preferences flow as a flow of Int, and hands the mapping of each snapshot to
 * ImageKitOptimizationPercentMapCollector.
 */
package com.selrano.descarga.data.repositories

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferencesDataRepositoryGetImageKitOptimizationPercentInlinedMapClosure(
    private val unsafeTransform: Flow<Preferences>,
) : Flow<Int> {
    /**
     * Every collect call wraps the caller's collector anew and subscribes to the upstream again.
     */
    override suspend fun collect(collector: FlowCollector<Int>) =
        unsafeTransform.collect(ImageKitOptimizationPercentMapCollector(collector))
}
