/*
 * Turns each resource from one recommended-for-you carousel request into view-model output. A
 * success becomes a RecommendedForYou.Success state tagged with the carousel's index, and an error
 * becomes a LoadRecommendedForYouError effect. Loading or any other resource kind is ignored.
 */
package com.selrano.descarga.presentation.viewmodels.asynccarousels

import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetRecommendedForYouCarouselUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import kotlinx.coroutines.flow.FlowCollector

internal class AsyncCarouselsViewModelProcessNextRecommendedCallClosure3(
    private val params: GetRecommendedForYouCarouselUseCase.Params,
    private val viewModel: AsyncCarouselsViewModel,
    private val index: Int
) : FlowCollector<Resource<AsyncCarouselDto>> {

    override suspend fun emit(value: Resource<AsyncCarouselDto>) {
        when (val resource = value) {
            is Resource.Success -> {
                Timber.d("Async getRecommendedForYouCarousel id: ${params.carouselId}")
                viewModel.setState(
                    AsyncCarouselContract.RecommendedForYou.Success(
                        resource.data,
                        index
                    )
                )
            }

            is Resource.Error -> {
                // When the exception has no message, a fixed fallback text is used, so the effect
                // always carries text. The index lets the view attach the error to the right
                // carousel slot.
                viewModel.setEffect {
                    AsyncCarouselContract.Effect.LoadRecommendedForYouError(
                        resource.exception.message ?: "Error in the graphql request",
                        index
                    )
                }
            }
            else -> Unit
        }
    }
}
