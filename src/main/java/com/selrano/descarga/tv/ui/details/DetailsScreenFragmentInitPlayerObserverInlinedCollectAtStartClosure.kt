/*
 * Runs as a suspend block that picks the view model state flow currently holding a
 * VideoPlayerState and feeds its values to the supplied collector.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoPlayerContract.VideoPlayerState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The match depends on each flow's current value, so a flow that has not yet reached this
     * state is skipped; once found, collection keeps suspending, since StateFlow never ends on its
     * own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.find { it.value is VideoPlayerContract.VideoPlayerState } as StateFlow<VideoPlayerContract.VideoPlayerState>?)?.collect(collector)
    }
}
