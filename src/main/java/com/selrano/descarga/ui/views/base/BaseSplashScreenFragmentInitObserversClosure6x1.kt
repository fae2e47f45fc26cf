/*
 * Forwards each home initial screen state to the fragment's handleVodStatesValue, unchanged and in
 * the order the states are emitted.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.vod.states.HomeContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseSplashScreenFragmentInitObserversClosure6x1(
    private val fragment: BaseSplashScreenFragment<*>,
) : FlowCollector<HomeContract.InitialScreenState> {

    override suspend fun emit(value: HomeContract.InitialScreenState) {
        fragment.handleVodStatesValue(value)
    }
}
