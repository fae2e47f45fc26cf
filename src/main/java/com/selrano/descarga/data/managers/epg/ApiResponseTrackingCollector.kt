/*
 * Wraps a downstream collector of EPG category-channel binding API responses, calling trackEnd on
 * the tracker when a successful response arrives and forwarding every response unchanged.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.utils.TimeTracker
import com.selrano.descarga.domain.utils.trackEnd

import kotlinx.coroutines.flow.FlowCollector

class ApiResponseTrackingCollector(
    private val collector: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>,
    private val tracker: TimeTracker
) : FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>> {
    override suspend fun emit(value: ApiResponse<EpgCategoryChannelBindingEntity>) {
        // Responses whose isSuccess is false skip trackEnd, and each success calls it again. It
        // runs before emit, so downstream handling time is not counted.
        if (value.isSuccess) trackEnd(tracker)
        collector.emit(value)
    }
}
