/*
 * Builds the flow that loads one page of a video carousel. buildRequest copies each Params field
 * onto HomeRepository.getVideoContentsCarouselPage and returns the repository's
 * Resource<ContentsDto> flow. A null Params returns the inherited getDefaultParamError() instead.
 * The dispatcher is only handed to the FlowUseCase base.
 */
package com.selrano.descarga.domain.usecases

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.base.core.FlowUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoadVideoCardPageUseCase (
    private val homeRepository: HomeRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<LoadVideoCardPageUseCase.Params, ContentsDto>(
    dispatcher
) {
    override fun buildRequest(params: Params?): Flow<Resource<ContentsDto>> {
        // The return inside let leaves the method, so the elvis branch runs only when params is
        // null.
        params?.let {
            return homeRepository.getVideoContentsCarouselPage(
                carouselId = it.carouselId,
                first = it.first,
                after = it.after,
                paginationType = it.paginationType,
                bustLocalCache = it.bustLocalCache,
                trackingSection = it.trackingSectionInput
            )
        } ?: return getDefaultParamError()
    }

    /**
     * Values are forwarded unchanged: after may be null, and trackingSectionInput is sent under
     * the name trackingSection.
     */
    data class Params(
        val carouselId: String,
        val first: Int,
        val after: String?,
        val paginationType: ContentPaginationType,
        val bustLocalCache: Boolean,
        val trackingSectionInput: TrackingSectionInput
    )
}
