/*
 * Loads a further slice of a continue-watching carousel through ContinueWatchingRepository and
 * wraps the call in FlowUseCase with the given dispatcher; Params carries the carousel id,
 * tracking section and paging cursor.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoadMoreContinueWatchingCarouselUseCase(
    private val repository: ContinueWatchingRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoadMoreContinueWatchingCarouselUseCase.Params, ContinueWatchingDto>(
    dispatcher
) {
    override fun buildRequest(params: Params?): Flow<Resource<ContinueWatchingDto>> {
        return params?.run {
            repository.loadMoreContinueWatching(
                carouselId,
                trackingSection,
                first,
                after
            )
        } ?: getDefaultParamError()
    }

    /**
     * With the defaults, a caller who gives only carouselId and trackingSection sends first = 10
     * and a null after; first may also be set to null explicitly, and that null is forwarded as
     * is.
     */
    data class Params(
        val carouselId: String,
        val trackingSection: TrackingSectionInput,
        val first: Int? = 10,
        val after: String? = null,
    )
}
