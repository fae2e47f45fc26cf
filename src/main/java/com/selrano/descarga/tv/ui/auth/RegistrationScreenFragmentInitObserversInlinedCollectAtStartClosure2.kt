/*
 * Forwards updates from one view model state flow to a given collector, choosing the flow whose
 * current value is a consent state.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the state flow currently holding a OneTrustConsentState, if there is one.
class RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Matching is checked once, on the current value of each flow in order, and the first hit
        // wins.
        viewModel.stateFlows.find {
            it.value is UserContract.OneTrustConsentState
        }?.collect(
            collector = collector,
        )
    }
}
