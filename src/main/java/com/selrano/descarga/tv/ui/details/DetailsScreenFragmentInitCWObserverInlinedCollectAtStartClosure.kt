/*
 * Runs as a suspend block that finds, among the view model's state flows, the one whose current
 * value is a SeasonEpisodesState and collects it into the given collector.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DetailsScreenFragmentInitCWObserverInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoContract.SeasonEpisodesState>
) : suspend (CoroutineScope) -> Unit {
    /**
     * If no flow holds that state when invoke runs, it returns at once; otherwise it stays
     * suspended while collecting, because a StateFlow collection does not complete by itself.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows.find { it.value is VideoContract.SeasonEpisodesState } as StateFlow<VideoContract.SeasonEpisodesState>?)?.collect(collector)
    }
}
