/*
 * Handles async-carousel effects. It starts the first continue-watching load through the
 * continue-watching view model. When a trending or recommended carousel fails to load, it empties
 * that carousel's placeholder row. Other effects are ignored.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

class UiPageScreenFragmentInitObserversClosure4x1 constructor(
    private val fragment: UiPageScreenFragment,
) : FlowCollector<AsyncCarouselContract.Effect> {
    override suspend fun emit(value: AsyncCarouselContract.Effect) {
        when (value) {
            is AsyncCarouselContract.Effect.LoadAsyncFirstContinueWatchingCall -> {
                // The tracking input pairs the page's urlPath with the current carousel metadata
                // id, which may be null.
                fragment.cwViewModel.setEvent(
                    ContinueWatchingScreenContract.Event.LoadContinueWatching(
                        30,
                        TrackingSectionInput(
                            fragment.urlPath,
                            fragment.cwViewModel.carouselMetadata?.id,
                        ),
                    ),
                )
            }
            is AsyncCarouselContract.Effect.LoadTrendingNowError -> {
                // The effect's index selects a stored placeholder. If there is no entry for that
                // index, nothing is cleared. A blank PageInfoDto is passed for the emptied row.
                fragment.trendingPlaceholderCarousel.get(value.index)?.let {
                    fragment.uiPageAdapter?.clearAsyncHorizontalItems(
                        it.carouselId,
                        it.carouselName,
                        PageInfoDto(),
                    )
                }
            }
            is AsyncCarouselContract.Effect.LoadRecommendedForYouError -> {
                fragment.recommendedPlaceholderCarousel.get(value.index)?.let {
                    fragment.uiPageAdapter?.clearAsyncHorizontalItems(
                        it.carouselId,
                        it.carouselName,
                        PageInfoDto(),
                    )
                }
            }
            else -> {}
        }
    }
}
