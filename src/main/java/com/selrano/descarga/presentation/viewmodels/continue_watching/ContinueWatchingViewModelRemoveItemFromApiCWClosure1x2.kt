/*
 * Turns a failure in the remove-from-API flow into an Error state on the view model. It is shaped
 * as a suspend action that receives the collector and the thrown error, and it emits nothing.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelRemoveItemFromApiCWClosure1x2(
    private val viewModel: ContinueWatchingViewModel,
) : suspend (FlowCollector<Resource<Boolean>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<Boolean>>, error: Throwable) {
        // A throwable with a null message yields an empty-string message, so Error always gets a
        // non-null string.
        viewModel.setState(ContinueWatchingScreenContract.RemoveContinueWatchingItemFromApi.Error(error.message.orEmpty()))
    }
}
