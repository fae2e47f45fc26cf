/*
 * Collects the result of removing one video through the API. On success it drops the video from
 * cwHashSet, publishes a Success state and then a Removed effect. On error it publishes an Error
 * state, and it ignores every other resource type.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract

import kotlinx.coroutines.flow.FlowCollector

internal class ContinueWatchingViewModelRemoveItemFromApiCWClosure1x3(
    private val viewModel: ContinueWatchingViewModel,
    private val videoId: String,
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> {
                // The entry leaves the local map before the state and effect go out, so observers
                // reacting to them already see it gone.
                viewModel.cwHashSet.remove(videoId)
                // The state reports true whatever Boolean the resource carried.
                viewModel.setState(ContinueWatchingScreenContract.RemoveContinueWatchingItemFromApi.Success(true))
                viewModel.setEffect(RemoveItemFromApiCWEffect(videoId))
            }
            is Resource.Error -> {
                viewModel.setState(ContinueWatchingScreenContract.RemoveContinueWatchingItemFromApi.Error(value.exception.message.orEmpty()))
            }
            else -> {}
        }
    }
}
