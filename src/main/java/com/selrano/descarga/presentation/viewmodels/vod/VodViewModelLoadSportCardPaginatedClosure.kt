/*
 * Loads one page of sport video cards for a carousel when invoked with a coroutine scope. It runs
 * the VodViewModelLoadSportCardPaginatedClosure1x1 action before the flow starts, then hands every
 * emitted resource to a VodViewModelLoadSportCardPaginatedClosure1x2 built from the view model and
 * carouselId.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.ContentPaginationType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class VodViewModelLoadSportCardPaginatedClosure(
    private val carouselId: String,
    private val after: String?,
    private val trackingSectionInput: TrackingSectionInput,
    private val model: VodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Page size is fixed at 10, and after is the cursor, passed through even when it is null.
        model.loadVideoCardPageUseCase.execute(LoadVideoCardPageUseCase.Params(
            carouselId,
            10,
            after,
            ContentPaginationType.SPORTS_VIDEO_CAROUSEL,
            true,
            trackingSectionInput
        )).onStart(
            VodViewModelLoadSportCardPaginatedClosure1x1()
        ).collect(
            VodViewModelLoadSportCardPaginatedClosure1x2(model, carouselId)
        )
    }
}
