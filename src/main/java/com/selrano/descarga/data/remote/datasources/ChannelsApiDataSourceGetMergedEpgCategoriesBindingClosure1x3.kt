/*
 * Wraps another collector and passes each bindings response to it unchanged and in order, with no
 * filtering or mapping.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each merged EPG category channel bindings result to the outer flow.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesBindingClosure1x3<T>(
    private val flow: FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>>,
) : FlowCollector<ApiResponse<EpgCategoryChannelBindingEntity>> {
    override suspend fun emit(value: ApiResponse<EpgCategoryChannelBindingEntity>) {
        // Suspends until the wrapped collector has handled the value, so the pace is set
        // downstream.
        flow.emit(value)
    }
}
