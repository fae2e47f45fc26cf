/*
 * Turns each network ApiResponse into a stream of Resource items read back from local storage
 * through the NetworkBoundResourcePair. On success the payload is saved and the stored data is
 * emitted as Success items. On empty the stored data is emitted as Success without saving. On
 * error the failure hook runs first, then the stored data is emitted as Error items.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ApiResponseCollector<ResultType, RequestType>(
    private val pair: NetworkBoundResourcePair<ResultType, RequestType>,
    private val collector: FlowCollector<Resource<ResultType>>
) :
    FlowCollector<ApiResponse<RequestType?>> {
    override suspend fun emit(value: ApiResponse<RequestType?>) {
        when (value) {
            is ApiResponse.Success -> {
                Timber.d("ApiResponse.Success")
                // The save comes before the load, so the database read that follows runs after the
                // write has finished.
                @Suppress("UNCHECKED_CAST")
                pair.saveCallResult(value.data as RequestType)
                collector.emitAll(SuccessMapFlow(pair.loadFromDB(value.data)))
            }
            is ApiResponse.Empty -> {
                Timber.d("ApiResponse.Empty")
                collector.emitAll(SuccessMapFlow(pair.loadFromDB()))
            }
            is ApiResponse.Error -> {
                Timber.d("ApiResponse.Error")
                pair.onFetchFailed()
                // One Error, carrying the response's message, for each stored value
                collector.emitAll(ErrorMapFlow(pair.loadFromDB(), value))
            }
        }
    }
}
