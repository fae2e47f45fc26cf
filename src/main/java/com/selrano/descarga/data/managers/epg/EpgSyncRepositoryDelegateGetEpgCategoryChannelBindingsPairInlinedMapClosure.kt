/*
 * Does the same wrapping over Resource values: each upstream Resource reaches the caller through
 * ResourceTrackingCollector, which ends timing on every Success.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.TimeTracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpgSyncRepositoryDelegateGetEpgCategoryChannelBindingsPairInlinedMapClosure(
    private val upstream: Flow<Resource<EpgDataBinding>>,
    private val tracker: TimeTracker
) : Flow<Resource<EpgDataBinding>> {
    override suspend fun collect(collector: FlowCollector<Resource<EpgDataBinding>>) {
        // Collecting twice reuses the same tracker, so trackEnd can run once per collection.
        upstream.collect(
            ResourceTrackingCollector(
                collector = collector,
                tracker = tracker
            )
        )
    }
}
