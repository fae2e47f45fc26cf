/*
 * Feeds the given collector from the view model state flow whose value, at the moment invoke runs,
 * is an experimental gates result. Only the first such flow in stateFlows order is used.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.experimental_gates.states.ExperimentalGatesContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class BaseSplashScreenFragmentInitObserversInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow currently holding an experimental gates result, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val f = viewModel.stateFlows.firstOrNull { it.value is ExperimentalGatesContract.ExperimentalGatesResultState }
        if (f != null) {
            f as StateFlow<Any?>
            // Collecting a StateFlow never completes, so this call suspends until the coroutine is
            // cancelled.
            f.collect(collector)
        }
    }
}
