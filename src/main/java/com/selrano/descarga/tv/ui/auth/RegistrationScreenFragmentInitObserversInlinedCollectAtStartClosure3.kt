/*
 * Picks, among the view model's state flows, the first one whose current value is a marketing
 * consent state and feeds its values into the supplied collector.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the state flow currently holding a OneTrustMarketingConsentState, if there is one.
class RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure3(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The search happens once per invoke, so a flow that takes this state only later is not
        // found.
        viewModel.stateFlows.find {
            it.value is UserContract.OneTrustMarketingConsentState
        }?.collect(
            collector = collector,
        )
    }
}
