/*
 * Decorates an upstream flow of binding API responses: collecting it routes every value through
 * ApiResponseTrackingCollector, which ends timing on the tracker at each success before handing
 * values to the caller's collector.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.TimeTracker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpgSyncRepositoryDelegateGetEpgCategoryChannelBindingsPairCreateCallInlinedMapClosure1x1(
    private val upstream: Flow<ApiResponse<EpgCategoryChannelBindingEntity>>,
    private val tracker: TimeTracker
) : Flow<ApiResponse<EpgCategoryChannelBindingEntity>> {
    override suspend fun collect(collector: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>) {
        // Nothing runs until collect is called, and each collect starts a new upstream collection
        // sharing one tracker.
        upstream.collect(
            ApiResponseTrackingCollector(
                collector = collector,
                tracker = tracker
            )
        )
    }
}
