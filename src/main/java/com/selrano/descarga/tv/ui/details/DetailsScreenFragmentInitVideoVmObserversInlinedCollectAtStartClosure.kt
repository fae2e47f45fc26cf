/*
 * Finds the view model's first state flow whose current value is a NextEpisodeState and collects
 * it into the given collector. If no flow matches, it returns at once without collecting.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Collects the first state flow of the view model that holds a next episode state.
 */
class DetailsScreenFragmentInitVideoVmObserversInlinedCollectAtStartClosure(
    private val viewModel: BaseViewModelNew<*, *, *>,
    private val collector: FlowCollector<VideoContract.NextEpisodeState>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The match uses each flow's value at call time, and the cast to StateFlow<NextEpisodeState>
     * is unchecked. Collecting suspends for as long as the calling scope stays active.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.stateFlows
            .firstOrNull { it.value is VideoContract.NextEpisodeState } as StateFlow<VideoContract.NextEpisodeState>?)?.collect(collector)
    }
}
