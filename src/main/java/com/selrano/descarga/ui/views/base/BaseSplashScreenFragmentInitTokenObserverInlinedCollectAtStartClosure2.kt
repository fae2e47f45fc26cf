/*
 * Suspending block that locates the first view-model state flow whose present value is a
 * CreateAnonUserState and passes every emission to the given collector.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects CreateAnonUserState from the ViewModel.
 */
class BaseSplashScreenFragmentInitTokenObserverInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<UserContract.CreateAnonUserState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast rests on the value test below; a null result means no flow matched, and the
        // block then returns without collecting.
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull {
            it.value is UserContract.CreateAnonUserState
        } as StateFlow<UserContract.CreateAnonUserState>?
        flow?.collect(collector)
    }
}
