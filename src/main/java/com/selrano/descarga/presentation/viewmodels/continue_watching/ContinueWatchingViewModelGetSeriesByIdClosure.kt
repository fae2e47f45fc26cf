/*
 * Runs the series use case for one series id and turns its output into view-model output. A thrown
 * error becomes a GetSeriesError effect, and each non-null series becomes a GetSeriesSuccess
 * state.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.usecases.GetSeriesUseCase
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

internal class ContinueWatchingViewModelGetSeriesByIdClosure(
    private val seriesId: String,
    private val viewModel: ContinueWatchingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // catch only sees upstream errors, so an exception thrown by setState inside collect is
        // not turned into an effect.
        viewModel.getSeriesUseCase.execute(params = GetSeriesUseCase.Params(seriesId))
            .catch { e ->
                viewModel.setEffect {
                    ContinueWatchingScreenContract.Effect.GetSeriesError(
                        message = e.message
                    )
                }
            }.collect {
                // Null emissions are dropped and cause no state change.
                it?.let { seriesDto ->
                    viewModel.setState(
                        ContinueWatchingScreenContract.ContinueWatchingState.GetSeriesSuccess(
                            data = seriesDto
                        )
                    )
                }
            }
    }
}
