/*
 * Picks the view model state flow whose current value is a client config state and feeds each of
 * its values to the given collector.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BaseSplashScreenFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow currently holding a client config state, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val f = viewModel.stateFlows.firstOrNull { it.value is ConfigContract.ClientConfigScreenState }
        // With no match, invoke returns at once and nothing is collected. With a match, collect
        // suspends until the calling coroutine is cancelled, because a StateFlow never completes.
        if (f != null) {
            f as StateFlow<Any?>
            f.collect(collector)
        }
    }
}
