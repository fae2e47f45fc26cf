/*
 * Replaces each upstream value with a Resource.Error built from the stored response's error
 * message.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class ErrorMapCollector<T>(
    private val collector: FlowCollector<Resource.Error>,
    private val apiResponse: ApiResponse<*>
) : FlowCollector<T?> {

    override suspend fun emit(value: T?) {
        // Precondition: apiResponse must be ApiResponse.Error, or this cast throws
        // ClassCastException.
        collector.emit(
            Resource.Error(Throwable((apiResponse as ApiResponse.Error).errorMessage))
        )
    }
}
