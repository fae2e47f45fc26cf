/*
 * Turns each ApiResponse for a profile media status into the matching Resource and passes it to a
 * wrapped downstream collector. Every response handed to emit is logged at debug level first.
 * Success, Error and Empty map one-to-one onto the Resource cases.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingDataRepositoryGetProfileMediaStatusByIdClosure1x1(
    private val flow: FlowCollector<Resource<ProfileMediaStatusByIdDto>>
) :
    FlowCollector<ApiResponse<ProfileMediaStatusByIdDto>> {

    override suspend fun emit(value: ApiResponse<ProfileMediaStatusByIdDto>) {
        when (value) {
            is ApiResponse.Success -> {
                Timber.d("Get ProfileMediaStatus success")
                // Success must carry non-null data: the !! assertion throws before anything is
                // emitted otherwise.
                flow.emit(
                    Resource.Success(
                        value.data!!
                    )
                )
            }
            is ApiResponse.Error -> {
                Timber.d("Get ProfileMediaStatus error: ${value.errorMessage}")
                flow.emit(
                    Resource.Error(Throwable(value.errorMessage))
                )
            }
            is ApiResponse.Empty -> flow.emit(Resource.Empty)
        }
    }
}
