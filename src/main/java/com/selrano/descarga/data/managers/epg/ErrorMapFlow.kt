/*
 * Wraps a flow so collecting it yields one Resource.Error per upstream value, each carrying
 * apiResponse's error message; an empty upstream emits nothing.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorMapFlow<T>(
    private val flow: Flow<T?>,
    private val apiResponse: ApiResponse<*>
) : Flow<Resource.Error> {

    override suspend fun collect(collector: FlowCollector<Resource.Error>) {
        flow.collect(ErrorMapCollector(collector, apiResponse))
    }
}
