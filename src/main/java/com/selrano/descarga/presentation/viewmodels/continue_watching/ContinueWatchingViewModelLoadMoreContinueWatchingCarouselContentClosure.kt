/*
 * Loads one more page of the continue-watching carousel. It runs the load-more use case with a
 * fixed section string, the tracking section, the optional length and the "after" cursor, and
 * hands each emitted resource to LoadMoreContinueWatchingCarouselContentCollector, which updates
 * the view model.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.usecases.LoadMoreContinueWatchingCarouselUseCase

import kotlinx.coroutines.CoroutineScope

internal class ContinueWatchingViewModelLoadMoreContinueWatchingCarouselContentClosure(
    val trackingSection: TrackingSectionInput,
    private val fullLength: Int?,
    val after: String?,
    val viewModel: ContinueWatchingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments are positional, so their order must match the use case's Params
        // constructor; a null fullLength or after is passed through as is.
        val params = LoadMoreContinueWatchingCarouselUseCase.Params(
            "continue-watching",
            trackingSection,
            fullLength,
            after
        )
        // collect suspends until the use case's flow completes, so this invocation lasts as long
        // as the whole load.
        viewModel.loadMoreContinueWatchingCarouselUseCase.execute(params)
            .collect(
                LoadMoreContinueWatchingCarouselContentCollector(viewModel, trackingSection)
            )
    }
}
