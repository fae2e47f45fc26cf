/*
 * Requests one recommended carousel by id from AsyncCarouselsRepository, forwarding the tracking
 * section input with it, and returns the repository's Resource flow unchanged.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.repositories.AsyncCarouselsRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetRecommendedForYouCarouselUseCase constructor(
    private val repository: AsyncCarouselsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetRecommendedForYouCarouselUseCase.Params, AsyncCarouselDto>(dispatcher) {

    override fun buildRequest(params: Params?): Flow<Resource<AsyncCarouselDto>> {
        return params?.run {
            // Inside run the fields resolve against params, and this return leaves buildRequest,
            // so getDefaultParamError() is used only for null params.
            return repository.getRecommendedForYouCarousel(carouselId, trackingSectionInput)
        } ?: getDefaultParamError()
    }

    /**
     * Both fields lack defaults, so callers must always pass an id and a tracking input.
     */
    data class Params(val carouselId: String, val trackingSectionInput: TrackingSectionInput)
}
