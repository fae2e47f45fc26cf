/*
 * Fetches up to 10 cards after the given cursor for a page carousel with PAGE_CAROUSEL pagination,
 * reporting each result to the view model under this carousel id.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class VodViewModelLoadPageButtonPaginatedClosure internal constructor(
    private val carouselId: String,
    private val after: String?,
    private val trackingSectionInput: TrackingSectionInput,
    private val viewModel: VodViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onStart puts a Loading resource ahead of the use case's own emissions, so the view model
        // can show progress before data arrives, and collect suspends the caller until the flow
        // completes.
        viewModel.loadVideoCardPageUseCase.execute(
            LoadVideoCardPageUseCase.Params(
                carouselId = carouselId,
                first = 10,
                after = after,
                paginationType = ContentPaginationType.PAGE_CAROUSEL,
                bustLocalCache = true,
                trackingSectionInput = trackingSectionInput
            )
        )
            .onStart { emit(Resource.Loading()) }
            .collect {
                viewModel.onCarouselContentPaginationResponse(it, carouselId)
            }
    }
}
