/*
 * Collector that turns vertical page screen states into UI changes on the fragment. A loading
 * state shows the pagination spinner and marks the pagination handler as busy. A success state
 * hides both spinners, then either renders the first page in full or appends a later page's
 * carousels to the adapter. Any other state is ignored.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.domain.dtos.uipage.PageBlockReasonDto
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

import kotlinx.coroutines.flow.FlowCollector

class UiPageScreenFragmentInitObserversClosure1x1(private val fragment: UiPageScreenFragment) : FlowCollector<HomeContract.VerticalPageScreenState> {
    override suspend fun emit(state: HomeContract.VerticalPageScreenState) {
        if (state is HomeContract.VerticalPageScreenState.LoadingUIPageData) {
            fragment.paginationProgressBar?.showView()
            fragment.paginationHandler.isLoading(true)
        } else if (state is HomeContract.VerticalPageScreenState.SuccessUIPageData) {
            fragment.progressBar?.hideView()
            fragment.paginationProgressBar?.hideView()
            // The first page replaces the page data and segments the screen. Later pages only
            // extend the adapter with new carousels.
            if (state.isFirstPage) {
                if (state.data.pageAvailabilityDto?.isBlocked == true) {
                    // A blocked first page shows an error dialog instead of content: code "555"
                    // for KIDS_NOT_ALLOWED, and "451" for any other reason, including a null one.
                    val errorCode = if (state.data.pageAvailabilityDto?.reason == PageBlockReasonDto.KIDS_NOT_ALLOWED) "555" else "451"
                    fragment.showNetworkError(errorCode, true, fragment::showErrorDialog)
                } else {
                    fragment.invalidateUIPageData(state.data, true)
                    fragment.segmentScreenView(state.data)
                }
            } else {
                val contentCarousels = fragment.createCarouselList(state.data)
                fragment.createAdapter(state.data, contentCarousels, state.data.carousels)
            }
        }
    }
}
