/*
 * Forwards every value from one of the view model's state flows to a given collector; the flow is
 * picked by what it currently holds, here an anonymous-user registration state.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Collects the state flow currently holding a RegisterAnonUserState, if there is one.
class RegistrationScreenFragmentInitObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first flow whose value matches at call time is used; later value changes do not
        // switch flows.
        viewModel.stateFlows.find {
            it.value is UserContract.RegisterAnonUserState
        }?.collect(
            collector = collector,
        )
    }
}
