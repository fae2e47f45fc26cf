/*
 * Requests a live video carousel with no paging arguments, so only carouselId, shouldFetch and the
 * tracking input reach HomeRepository.getLiveVideoCarousel.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoadLiveVideoCarouselUseCase(
    private val homeRepository: HomeRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoadLiveVideoCarouselUseCase.Params, UILiveVideoCardResponseDto>(
    dispatcher
) {

    /**
     * Returns the repository flow for non-null params and the getDefaultParamError() flow when
     * params is null, with no repository call in that case.
     */
    override fun buildRequest(params: Params?): Flow<Resource<UILiveVideoCardResponseDto>> {
        return params?.run {
            homeRepository.getLiveVideoCarousel(
                carouselId,
                shouldFetch,
                trackingSectionInput
            )
        } ?: getDefaultParamError()
    }

    data class Params(
        val carouselId: String,
        val shouldFetch: Boolean,
        val trackingSectionInput: TrackingSectionInput
    )

}
