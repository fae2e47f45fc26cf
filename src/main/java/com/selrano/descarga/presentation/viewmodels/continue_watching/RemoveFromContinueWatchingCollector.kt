/*
 * Reacts to a removal result by deleting the video from cwHashSet and, when refreshList is set,
 * reloading the list after 500 ms. The emitted string itself is not read.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RemoveFromContinueWatchingCollector(
    val viewModel: ContinueWatchingViewModel,
    private val videoId: String,
    private val refreshList: Boolean,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.cwHashSet.remove(videoId)
        // While emit is delayed, the flow that emitted stays suspended until the reload call
        // returns.
        if (refreshList) {
            // Wait briefly before reloading the list
            delay(500)
            viewModel.loadContinueWatching()
        }
    }
}
