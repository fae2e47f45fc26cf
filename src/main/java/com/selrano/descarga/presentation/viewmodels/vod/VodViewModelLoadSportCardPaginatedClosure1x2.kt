/*
 * Collects paginated carousel contents by handing every resource, unchanged, to the view model's
 * pagination handler with the carousel id given at construction, so each instance serves exactly
 * one carousel.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class VodViewModelLoadSportCardPaginatedClosure1x2(
    private val viewModel: VodViewModel,
    private val carouselId: String
) : FlowCollector<Resource<ContentsDto>> {
    override suspend fun emit(value: Resource<ContentsDto>) {
        /*
            Envía la respuesta de paginación del carousel al ViewModel
         */
        viewModel.onCarouselContentPaginationResponse(
            resource = value,
            carouselId = carouselId
        )
    }
}
