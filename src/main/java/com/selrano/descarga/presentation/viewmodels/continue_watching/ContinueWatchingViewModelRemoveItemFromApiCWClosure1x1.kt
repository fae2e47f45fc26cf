/*
 * Sets the view model's remove-from-API state to Loading. It is shaped as a suspend action that
 * receives a flow collector, but it never emits into it.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelRemoveItemFromApiCWClosure1x1(
    private val viewModel: ContinueWatchingViewModel,
) : suspend (FlowCollector<Resource<Boolean>>) -> Unit {
    /**
     * The collector argument is ignored; calling this only changes the view model's state.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>) {
        viewModel.setState(ContinueWatchingScreenContract.RemoveContinueWatchingItemFromApi.Loading)
    }
}
