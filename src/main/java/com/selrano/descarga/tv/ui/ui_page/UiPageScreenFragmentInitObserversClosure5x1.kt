/*
 * Turns home-screen error effects into UI cleanup, then shows a network error for every effect
 * whatever its type. The error uses the effect's own message unless a branch overrides it.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

import kotlinx.coroutines.flow.FlowCollector

class UiPageScreenFragmentInitObserversClosure5x1(
    private val fragment: UiPageScreenFragment,
) : FlowCollector<HomeContract.Effect> {
    override suspend fun emit(value: HomeContract.Effect) {
        var message = value.message
        when (value) {
            is HomeContract.Effect.PageAvailabilityError -> {
                fragment.progressBar?.hideView()
                // Page availability errors replace the effect's message with this fixed code
                // before it is shown.
                message = "451"
            }
            is HomeContract.Effect.LoadMainUIPageCarouselError -> {
                fragment.progressBar?.hideView()
                fragment.paginationProgressBar?.hideView()
            }
            is HomeContract.Effect.LoadVideoCarouselError -> {
                // Clearing the flag stops the state observer from treating later carousel states
                // as part of this failed page load.
                fragment.isHorizontalPaginationInProgress = false
                fragment.uiPageAdapter?.removeLastLoadingOnError()
            }
            is HomeContract.Effect.LoadPageCarouselError -> {
                fragment.isHorizontalPaginationInProgress = false
                fragment.uiPageAdapter?.removeLastLoadingOnError()
            }
            else -> {}
        }

        fragment.showNetworkError(
            message,
            true,
            NavControllerDelegate(fragment::showErrorDialog),
        )
    }
}
