/*
 * Suspend block that picks the first of the view model's state flows whose value at call time is a
 * video player state. It feeds that flow to the collector until the coroutine is cancelled. When
 * no flow matches, it finishes immediately and collects nothing.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UiPageScreenFragmentInitObserversInlinedCollectAtStartClosure2(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.VideoPlayerState>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the first state flow currently holding this state type, if there is one
        val flow = viewModel.stateFlows.firstOrNull { it.value is VideoPlayerContract.VideoPlayerState }
            as StateFlow<VideoPlayerContract.VideoPlayerState>?
        flow?.collect(collector)
    }
}
