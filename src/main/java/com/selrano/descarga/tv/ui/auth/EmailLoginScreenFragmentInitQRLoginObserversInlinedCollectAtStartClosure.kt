/*
 * Suspending function object that finds the view model state flow whose current value is an
 * AuthorizeDevice state and hands it to the collector. Flows holding null or another state at call
 * time are not matched, and with none found it returns immediately. Because a StateFlow never
 * completes, a found flow keeps this call suspended until cancellation.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class EmailLoginScreenFragmentInitQRLoginObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<*>,
) : suspend (CoroutineScope) -> Unit {
    // Collects the first state flow that currently holds an AuthorizeDevice state, if any.
    override suspend fun invoke(scope: CoroutineScope) {
        val authorizeDeviceFlow = viewModel.stateFlows
            .firstOrNull { it.value is UserContract.AuthorizeDevice }

        // The unchecked casts rely on the caller giving a collector for AuthorizeDevice or null
        // values; no check happens here.
        @Suppress("UNCHECKED_CAST")
        authorizeDeviceFlow
            ?.let { it as StateFlow<UserContract.AuthorizeDevice?> }
            ?.collect(
                collector as
                    FlowCollector<UserContract.AuthorizeDevice?>,
            )
    }
}
