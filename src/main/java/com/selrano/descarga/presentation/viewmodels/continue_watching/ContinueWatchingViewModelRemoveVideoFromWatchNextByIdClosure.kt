/*
 * Removes a video from the watch-next channel when invoked as a suspending function of a coroutine
 * scope; the scope argument is not used.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import kotlinx.coroutines.CoroutineScope

internal class ContinueWatchingViewModelRemoveVideoFromWatchNextByIdClosure(
    private val idToRemove: String?,
    private val viewModel: ContinueWatchingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null id skips the delete, so nothing happens.
        idToRemove?.let {
            viewModel.watchNextChannelDelegate.deleteFromWatchNext(it)
        }
    }
}
