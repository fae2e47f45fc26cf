package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of [viewModel] holding a [ConfigContract.ProfileState];
 * returns at once if the view model has none.
 */
class BaseSubscriptionScreenFragmentInitSubscriptionObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flow is chosen by the type of its current value, so a flow whose value later changes to
     * another state type would be missed or picked wrongly. Collecting suspends until the caller's
     * scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val stateFlow = viewModel.stateFlows.firstOrNull { flow ->
            flow.value is ConfigContract.ProfileState
        } as StateFlow<Any?>?
        stateFlow?.collect(collector)
    }
}
