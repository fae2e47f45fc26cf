/*
 * Replaces each item a source emits with a Resource.Error carrying a stored API error message; the
 * apiResponse must be an ApiResponse.Error, since emit casts it.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorCollector<T>(private val collector: FlowCollector<Resource.Error>, private val apiResponse: ApiResponse<*>) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        collector.emit(Resource.Error(Throwable((apiResponse as ApiResponse.Error).errorMessage)))
}
