/*
 * Collects continue-watching states and, on success, maps the videos to carousel edges. It drops
 * repeated series episodes and items without an id, then fills or clears the continue-watching row
 * in the page adapter. The adapter may not exist yet when data arrives, so the collector polls for
 * it briefly before using it. The row's position is kept in cwCarouselIndex, which is read when
 * the row is filled and rewritten by the adapter's callback.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.helpers.ContinueWatchingHelper
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.models.ContentCarouselItem

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class UiPageScreenFragmentInitObserversClosure3(
    private val fragment: UiPageScreenFragment,
) : FlowCollector<ContinueWatchingScreenContract.ContinueWatchingState> {
    /**
     * Elapsed time is counted in whole intervals rather than by the clock, so 2500 and 100 allow
     * at most 25 delays. If the adapter is still null afterwards, the safe calls below do nothing.
     */
    private suspend fun waitForAdapter(timeoutMs: Long, intervalMs: Long) {
        var waited = 0L
        while (fragment.uiPageAdapter == null && waited < timeoutMs) {
            delay(intervalMs)
            waited += intervalMs
        }
    }

    override suspend fun emit(value: ContinueWatchingScreenContract.ContinueWatchingState) {
        when (value) {
            is ContinueWatchingScreenContract.ContinueWatchingState.Success -> {
                // Nothing is done without a carousel id, and states other than Success are
                // ignored.
                fragment.cwCarouselId?.let { carouselId ->
                    val contentCarouselItems =
                        value.data.map { videoDto ->
                            VideoMappingHelper.createContentsEdgeDto(videoDto)
                        }
                    val contentCarouselCleanItems =
                        ContinueWatchingHelper.cleanSeriesEpisodes(contentCarouselItems).filter { item ->
                            item.itemId != null
                        }

                    // Waits up to 2500 ms, polling every 100 ms, for the adapter. The adapter is
                    // checked again on every poll, so the wait ends as soon as it appears.
                    waitForAdapter(2500L, 100L)

                    if (contentCarouselCleanItems.isNotEmpty()) {
                        fragment.uiPageAdapter?.setAsyncHorizontalItems(
                            carouselId,
                            contentCarouselCleanItems,
                            value.pageInfoDto,
                            fragment.getString(R.string.continue_watching),
                            fragment.cwCarouselIndex,
                            ContentCarouselItem.CarouselType.TYPE_CONTINUE_WATCHING,
                        ) { _, index: Int ->
                            fragment.cwCarouselIndex = index
                            fragment.progressBar?.hideView()
                        }
                    } else {
                        // An empty cleaned list clears the row instead, still titled with the
                        // continue-watching string.
                        fragment.uiPageAdapter?.clearAsyncHorizontalItems(
                            carouselId,
                            fragment.getString(R.string.continue_watching),
                            value.pageInfoDto,
                        )
                    }
                }
            }
            else -> {}
        }
    }
}
