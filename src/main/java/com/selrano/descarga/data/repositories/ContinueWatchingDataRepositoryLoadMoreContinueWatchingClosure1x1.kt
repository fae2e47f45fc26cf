/*
 * Turns ApiResponse results holding a ContinueWatchingEntity into Resource values for a wrapped
 * downstream collector. It holds the repository so it can reach its mapper. Each response is
 * logged, then re-emitted as the matching Resource case. Only Success payloads are converted from
 * entity to DTO.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingDataRepositoryLoadMoreContinueWatchingClosure1x1(
    private val flow: FlowCollector<Resource<ContinueWatchingDto>>,
    private val repository: ContinueWatchingDataRepository
) :
    FlowCollector<ApiResponse<ContinueWatchingEntity>> {

    override suspend fun emit(value: ApiResponse<ContinueWatchingEntity>) {
        when (value) {
            is ApiResponse.Success -> {
                Timber.d("LoadMore Continue Watching success")
                // The Success data is asserted non-null with !!, so a null payload throws here.
                // The entity is then mapped to a ContinueWatchingDto by the repository's mapper
                // before emission.
                flow.emit(
                    Resource.Success(
                        repository.mapper.map(value.data!!)
                    )
                )
            }
            is ApiResponse.Error -> {
                Timber.d("LoadMore Continue Watching error: ${value.errorMessage}")
                // The error message is wrapped in a plain Throwable, so downstream gets only the
                // message text.
                flow.emit(
                    Resource.Error(Throwable(value.errorMessage))
                )
            }
            is ApiResponse.Empty -> flow.emit(Resource.Empty)
        }
    }
}
