/*
 * Selects the view model state flow that currently holds a main navigation state. It relays that
 * flow's values to the collector, starting with the current one.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BaseSplashScreenFragmentInitObserversInlinedCollectAtStartClosure3(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow currently holding a main navigation state, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val f = viewModel.stateFlows.firstOrNull { it.value is ConfigContract.MainNavigationScreenState }
        // A flow whose value changes to this state later is not picked up, because the check runs
        // only once here.
        if (f != null) {
            f as StateFlow<Any?>
            f.collect(collector)
        }
    }
}
