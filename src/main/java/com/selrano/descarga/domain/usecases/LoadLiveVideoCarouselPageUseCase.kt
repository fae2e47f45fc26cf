/*
 * Wraps a paged fetch of one live video carousel from HomeRepository in the FlowUseCase base,
 * which receives the dispatcher, and turns one Params object into one repository call.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoadLiveVideoCarouselPageUseCase(
    private val homeRepository: HomeRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoadLiveVideoCarouselPageUseCase.Params, UILiveVideoCardResponseDto>(
    dispatcher
) {

    /**
     * A null params skips the repository and yields the flow from getDefaultParamError();
     * otherwise the Params fields are passed positionally, so their order here must match
     * getLiveVideoCarouselPage.
     */
    override fun buildRequest(params: Params?): Flow<Resource<UILiveVideoCardResponseDto>> {
        return params?.run {
            homeRepository.getLiveVideoCarouselPage(
                carouselId,
                shouldFetch,
                trackingSectionInput,
                first,
                after
            )
        } ?: getDefaultParamError()
    }

    data class Params(
        val carouselId: String,
        val shouldFetch: Boolean,
        val trackingSectionInput: TrackingSectionInput,
        val first: Int,
        val after: String? = null
    )
}
