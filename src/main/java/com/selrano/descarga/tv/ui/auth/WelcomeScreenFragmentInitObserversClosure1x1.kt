/*
 * Receives each vertical page screen state and refreshes the welcome views for loading and success
 * states, passing the page's account-success node. A loading state without a page gives the
 * defaults, and other states are ignored.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract

import kotlinx.coroutines.flow.FlowCollector

internal class WelcomeScreenFragmentInitObserversClosure1x1(private val fragment: WelcomeScreenFragment) : FlowCollector<HomeContract.VerticalPageScreenState> {
    override suspend fun emit(value: HomeContract.VerticalPageScreenState) {
        if (value is HomeContract.VerticalPageScreenState.LoadingUIPageData) {
            fragment.updateViews(value.data?.getSuccessAccountNode())
        } else if (value is HomeContract.VerticalPageScreenState.SuccessUIPageData) {
            fragment.updateViews(value.data.getSuccessAccountNode())
        }
    }
}
