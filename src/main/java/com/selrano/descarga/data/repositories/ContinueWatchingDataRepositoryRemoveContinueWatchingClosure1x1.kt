/*
 * Turns the ApiResponse of a remove-from-continue-watching request into a Resource<Boolean> for a
 * wrapped downstream collector. Each outcome is logged at debug level, then forwarded.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingDataRepositoryRemoveContinueWatchingClosure1x1(
    private val flow: FlowCollector<Resource<Boolean>>
) :
    FlowCollector<ApiResponse<Boolean>> {

    override suspend fun emit(value: ApiResponse<Boolean>) {
        when (value) {
            is ApiResponse.Success -> {
                Timber.d("Remove Continue Watching Item Success")
                // The response's own Boolean is not read: any Success reports true, even if the
                // payload was false or null.
                flow.emit(
                    Resource.Success(
                        true
                    )
                )
            }
            is ApiResponse.Error -> {
                Timber.d("Remove Continue Watching Item error: ${value.errorMessage}")
                flow.emit(
                    Resource.Error(Throwable(value.errorMessage))
                )
            }
            is ApiResponse.Empty -> flow.emit(Resource.Empty)
        }
    }
}
