/*
 * Loads the next page of 10 video cards after a cursor for a carousel, emitting Loading before
 * anything else, and passes each resource with carouselId to onCarouselContentPaginationResponse.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class VodViewModelLoadVideoCardPaginatedClosure(
    private val carouselId: String,
    private val after: String?,
    private val trackingSectionInput: TrackingSectionInput,
    private val model: VodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.loadVideoCardPageUseCase.execute(LoadVideoCardPageUseCase.Params(
            carouselId,
            10,
            after,
            ContentPaginationType.VIDEO_CAROUSEL,
            true,
            trackingSectionInput
        )).onStart {
            // onStart runs before the upstream is collected, so the handler always sees Loading
            // first, even when the use case then fails or emits nothing.
            emit(Resource.Loading())
        }.collect { response ->
            model.onCarouselContentPaginationResponse(response, carouselId)
        }
    }
}
