/*
 * Suspend block that finds the first view model state flow currently holding a TrendingNow value
 * and collects it into the supplied collector until cancellation. The match depends only on each
 * flow's value when the block starts, and it does nothing if none matches.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure3(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<AsyncCarouselContract.TrendingNow>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the first state flow currently holding this state type, if there is one
        val flow = viewModel.stateFlows.firstOrNull { it.value is AsyncCarouselContract.TrendingNow }
            as StateFlow<AsyncCarouselContract.TrendingNow>?
        flow?.collect(collector)
    }
}
