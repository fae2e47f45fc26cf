/*
 * Collecting this flow yields one Resource.Error per source item, each with the same message from
 * the given apiResponse; an empty source yields nothing.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorFlow<T>(private val source: Flow<T>, private val apiResponse: ApiResponse<*>) :
    Flow<Resource.Error> {
    override suspend fun collect(collector: FlowCollector<Resource.Error>) =
        source.collect(ErrorCollector(collector, apiResponse))
}
