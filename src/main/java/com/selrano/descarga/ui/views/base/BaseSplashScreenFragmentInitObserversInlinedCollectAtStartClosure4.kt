/*
 * Relays values from the first view model state flow that currently holds a video intro state to
 * the collector, suspending for as long as collection lasts.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BaseSplashScreenFragmentInitObserversInlinedCollectAtStartClosure4(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow currently holding a video intro state, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val f = viewModel.stateFlows.firstOrNull { it.value is ConfigContract.VideoIntroState }
        // When no flow holds a video intro state at this moment, nothing is collected and the
        // closure ends immediately.
        if (f != null) {
            f as StateFlow<Any?>
            f.collect(collector)
        }
    }
}
