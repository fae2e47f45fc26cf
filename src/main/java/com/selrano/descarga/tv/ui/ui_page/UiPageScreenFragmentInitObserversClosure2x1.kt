/*
 * Reacts to each pair of page-screen state and sport-event carousel sync state. It first finishes
 * or tracks a horizontal carousel page load, then rebuilds the carousel adapter when a sync
 * succeeds. The horizontal step runs only while the fragment's isHorizontalPaginationInProgress
 * flag is set. When a loaded page is appended, the method returns early, so the sync step is
 * skipped for that pair.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

class UiPageScreenFragmentInitObserversClosure2x1(
    private val fragment: UiPageScreenFragment,
) : suspend (HomeContract.PageScreenState, HomeContract.SportEventCarouselsSyncState) -> Unit {
    override suspend operator fun invoke(
        vodState: HomeContract.PageScreenState,
        sportEventCarouselsSync: HomeContract.SportEventCarouselsSyncState,
    ) {
        if (fragment.isHorizontalPaginationInProgress) {
            when (vodState) {
                is HomeContract.PageScreenState.SuccessVideoCarousel -> {
                    // If data or its edges list is missing, control falls through to the sync
                    // check below with the flag still set.
                    vodState.data?.let { carouselData ->
                        carouselData.edges?.let { edges ->
                            fragment.uiPageAdapter?.addMoreHorizontalItems(
                                carouselData.carouselId.orEmpty(),
                                edges,
                                carouselData.pageInfo,
                            ) {
                                // The flag is cleared before the queued request is replayed so
                                // that delegateLoadMore can start a new page. The pending entry is
                                // nulled before the replay so it runs only once.
                                fragment.isHorizontalPaginationInProgress = false
                                fragment.pendingPageToLoad?.let {
                                    fragment.pendingPageToLoad = null
                                    fragment.delegateLoadMore(it.first, it.second)
                                }
                            }
                            return
                        }
                    }
                }

                is HomeContract.PageScreenState.LoadingVideoCarousel -> {
                    fragment.isHorizontalPaginationInProgress = true
                }

                is HomeContract.PageScreenState.Idle -> {
                    fragment.isHorizontalPaginationInProgress = false
                }
                else -> {}
            }
        }

        if (sportEventCarouselsSync is HomeContract.SportEventCarouselsSyncState.Success) {
            val data = sportEventCarouselsSync.data
            val carouselList =
                fragment.createCarouselList(data)
            // Row selections are realigned only when the row count changes, for example 5 tracked
            // rows against 4 new carousels. Equal counts go straight to createAdapter.
            if (carouselList.size != fragment.selectedPositionByRow.size) {
                fragment.keepSameSelectedCarouselById(carouselList)
                fragment.removePositionsByRowOfRemovedRows(carouselList)
            }
            fragment.createAdapter(
                null,
                carouselList,
                data,
            )
        }
    }
}
