/*
 * Turns one network ApiResponse into a stream of Resource values for a NetworkBoundResource,
 * choosing where the data comes from by response kind. A success response either maps the fresh
 * data directly or saves it and then reloads it. An empty response reloads stored data as success,
 * and an error response notifies the resource and reports the error.
 */
package com.selrano.descarga.data.remote.utils

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class NetworkBoundResultCollector<ResultType, RequestType>(
    private val resource: NetworkBoundResource<ResultType, RequestType>,
    private val collector: FlowCollector<Resource<ResultType>>,
    private val dbSource: ResultType?,

    ) : FlowCollector<ApiResponse<RequestType>> {
    override suspend fun emit(value: ApiResponse<RequestType>) {
        when (value) {
            is ApiResponse.Success -> {
                Timber.d("ApiResponse.Success")
                // Paginated results skip saving and map the response together with the previously
                // loaded dbSource.
                if (resource.isPaginated()) {
                    collector.emitAll(LoadedSuccessFlow(resource.getDataMapped(value.data, dbSource)))
                } else {
                    // saveCallResult runs before loadFromDB is called, so the write is attempted
                    // before the reload is requested.
                    if (resource.shouldSave()) {
                        @Suppress("UNCHECKED_CAST")
                        resource.saveCallResult(value.data as RequestType)
                        collector.emitAll(DbResultFlow(resource.loadFromDB(value.data), resource))
                    } else {
                        collector.emitAll(DataMappedFlow(resource.getDataMapped(value.data, null)))
                    }
                }
            }
            is ApiResponse.Empty -> {
                Timber.d("ApiResponse.Empty")
                collector.emitAll(EmptySuccessFlow(resource.loadFromDB()))
            }
            is ApiResponse.Error -> {
                Timber.d("ApiResponse.Error")
                resource.onFetchFailed()
                // Each item from the reload becomes the same error, and the stored data itself is
                // not emitted.
                collector.emitAll(ErrorFlow(resource.loadFromDB(), value))
            }
        }
    }
}
