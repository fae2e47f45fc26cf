/*
 * Collector for one trending-now carousel request, pairing each result with the position given at
 * construction. A success logs the carousel id and pushes a TrendingNow.Success state. An error
 * raises a LoadTrendingNowError effect, and other resource kinds are ignored.
 */
package com.selrano.descarga.presentation.viewmodels.asynccarousels

import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetTrendingNowCarouselUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncCarouselsViewModelProcessNextTrendingCallClosure3(
    private val params: GetTrendingNowCarouselUseCase.Params,
    private val viewModel: AsyncCarouselsViewModel,
    private val index: Int
) : FlowCollector<Resource<AsyncCarouselDto>> {

    override suspend fun emit(value: Resource<AsyncCarouselDto>) {
        when (val resource = value) {
            is Resource.Success -> {
                Timber.d("Async getTrendingNowCarousel id: ${params.carouselId}")
                viewModel.setState(
                    AsyncCarouselContract.TrendingNow.Success(
                        resource.data,
                        index
                    )
                )
            }

            is Resource.Error -> {
                // A fallback string stands in for a missing exception message. The index travels
                // with the effect so only the matching carousel reacts to it.
                viewModel.setEffect {
                    AsyncCarouselContract.Effect.LoadTrendingNowError(
                        resource.exception.message ?: "Error in the graphql request",
                        index
                    )
                }
            }
            else -> Unit
        }
    }
}
