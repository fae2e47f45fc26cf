/*
 * Wraps another collector and passes each EPG categories response to it unchanged and in order,
 * suspending until it has been handled.
 */
package com.selrano.descarga.data.remote.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.remote.responses.ApiResponse

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each merged EPG categories result to the outer flow.
 */
internal class ChannelsApiDataSourceGetMergedEpgCategoriesClosure1x3<T>(
    private val flow: FlowCollector<ApiResponse<EpgCategoriesEntity>>,
) : FlowCollector<ApiResponse<EpgCategoriesEntity>> {
    override suspend fun emit(value: ApiResponse<EpgCategoriesEntity>) {
        flow.emit(value)
    }
}
