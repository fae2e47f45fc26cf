/*
 * Suspending block that picks the first view-model state flow currently holding an
 * AuthCredentialsState and forwards its values to the given collector.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects AuthCredentialsState from the ViewModel.
 */
class BaseSplashScreenFragmentInitTokenObserverInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<UserContract.AuthCredentialsState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull {
            // Matching looks only at each flow's value at this moment; when none matches, flow is
            // null and the block returns at once.
            it.value is UserContract.AuthCredentialsState
        } as StateFlow<UserContract.AuthCredentialsState>?
        flow?.collect(collector)
    }
}
