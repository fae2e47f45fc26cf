/*
 * Loads a live video carousel by id and forwards each resource the use case's flow emits, tagged
 * with carouselId, to the view model's onLiveVideoResponse.
 */
package com.selrano.descarga.presentation.viewmodels.vod

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import kotlinx.coroutines.CoroutineScope

internal class VodViewModelLoadUILiveVideoCarouselClosure(
    private val carouselId: String,
    private val trackingSectionInput: TrackingSectionInput,
    private val model: VodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so the launching coroutine stays busy for the
        // whole load.
        model.loadLiveVideoCarouselUseCase.execute(LoadLiveVideoCarouselUseCase.Params(carouselId, true, trackingSectionInput)).collect { response ->
            model.onLiveVideoResponse(response, carouselId)
        }
    }
}
