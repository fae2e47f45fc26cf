/*
 * Loads one page of up to 10 cards for a carousel using VIDEO_CAROUSEL pagination, starting after
 * the given cursor. Each resource the use case emits goes to the view model under this carousel
 * id. The instance is itself a suspend function over a coroutine scope, so it can run wherever
 * such a block is expected.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class VodViewModelLoadContWatchingVideoCardPaginatedClosure internal constructor(
    private val carouselId: String,
    private val after: String?,
    private val trackingSectionInput: TrackingSectionInput,
    private val viewModel: VodViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadVideoCardPageUseCase.execute(
            LoadVideoCardPageUseCase.Params(
                carouselId = carouselId,
                first = 10,
                after = after,
                paginationType = ContentPaginationType.VIDEO_CAROUSEL,
                bustLocalCache = true,
                trackingSectionInput = trackingSectionInput
            )
        )
            .onStart { emit(Resource.Loading()) }
            .collect {
                // Every resource reaches the view model in emission order, including the Loading
                // one added by onStart.
                viewModel.onCarouselContentPaginationResponse(it, carouselId)
            }
    }
}
