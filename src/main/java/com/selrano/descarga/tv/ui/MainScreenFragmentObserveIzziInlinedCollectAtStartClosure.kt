package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class MainScreenFragmentObserveIzziInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<IzziContract.IzziState>,
) : suspend (CoroutineScope) -> Unit {

    // Collects the first state flow of the view model whose current value is an IzziState, if there is one.
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is unchecked and rests only on the current value at lookup time; if no flow
        // holds an IzziState then, nothing is collected and the call returns at once.
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.stateFlows.firstOrNull { it.value is IzziContract.IzziState }
            as StateFlow<IzziContract.IzziState>?
        flow?.collect(collector)
    }
}
