/*
 * Loads the trending-now carousel from the async carousels repository as a flow use case, keyed by
 * the carousel id and tracking section carried in Params.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.repositories.AsyncCarouselsRepository
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetTrendingNowCarouselUseCase(
    private val repository: AsyncCarouselsRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<GetTrendingNowCarouselUseCase.Params, AsyncCarouselDto>(dispatcher) {

    /**
     * A null params skips the repository and returns getDefaultParamError, the same as the other
     * Params-based use cases here.
     */
    override fun buildRequest(params: Params?) = params?.let {
        repository.getTrendingNowCarousel(
            it.carouselId,
            it.trackingSectionInput
        )
    } ?: getDefaultParamError()

    data class Params(val carouselId: String, val trackingSectionInput: TrackingSectionInput)
}
