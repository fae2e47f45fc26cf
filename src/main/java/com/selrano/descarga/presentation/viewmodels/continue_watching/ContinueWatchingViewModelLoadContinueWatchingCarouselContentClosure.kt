/*
 * Runs the carousel load as a suspend function that takes a coroutine scope. It builds use-case
 * parameters from the fixed key "continue-watching", the tracking section and the optional content
 * positions. It then collects the resulting flow with CarouselContentCollector, so invoke suspends
 * until the flow finishes and each emission is handled in order.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.usecases.GetContinueWatchingCarouselUseCase
import kotlinx.coroutines.CoroutineScope

class ContinueWatchingViewModelLoadContinueWatchingCarouselContentClosure(
    private val trackingSection: TrackingSectionInput,
    private val continueWatchingContentPositions: Map<String, Int>?,
    private val model: ContinueWatchingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val getParams = GetContinueWatchingCarouselUseCase.Params(
            "continue-watching",
            trackingSection,
            continueWatchingContentPositions
        )
        model.continueWatchingCarouselUseCase.execute(getParams)
            .collect(CarouselContentCollector(model, trackingSection))
    }
}
