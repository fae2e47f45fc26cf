/*
 * Links a view model to a flow collector, where the matching state flow is chosen once at the
 * start and then collected until the coroutine is cancelled.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first of the view model's state flows that currently holds the login screen state.
 */
class LoginOptionsScreenFragmentInitUiStateObserverInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The match tests each flow's current value, so a flow that only later holds the login
        // state is skipped, and every element must be a MutableStateFlow for the cast to succeed;
        // if none matches, the block returns without collecting.
        val targetFlow = viewModel.stateFlows
            .firstOrNull { flow -> (flow as MutableStateFlow<*>).value is UserContract.LoginScreenState }
            as StateFlow<*>? ?: return
        // Collecting a StateFlow never completes normally, so this call suspends until its
        // coroutine is cancelled.
        targetFlow.collect(collector)
    }
}
