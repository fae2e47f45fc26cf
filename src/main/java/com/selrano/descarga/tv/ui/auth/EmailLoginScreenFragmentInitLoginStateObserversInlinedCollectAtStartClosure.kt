/*
 * Suspending function object that picks, among the view model's state flows, the one whose current
 * value is a login state and feeds it to the given collector. The match uses the value held at
 * call time, so a flow then holding null or another type is passed over, and with no match the
 * call returns at once. Collecting a StateFlow never completes, so otherwise this suspends until
 * its coroutine is cancelled.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class EmailLoginScreenFragmentInitLoginStateObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<*>,
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow that currently holds a LoginUserState, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val loginUserStateFlow = viewModel.stateFlows
            .firstOrNull { it.value is UserContract.LoginUserState }

        // Both casts are unchecked: the caller must pass a collector that accepts LoginUserState
        // or null, since nothing here verifies it.
        @Suppress("UNCHECKED_CAST")
        loginUserStateFlow
            ?.let { it as StateFlow<UserContract.LoginUserState?> }
            ?.collect(
                collector as
                    FlowCollector<UserContract.LoginUserState?>,
            )
    }
}
