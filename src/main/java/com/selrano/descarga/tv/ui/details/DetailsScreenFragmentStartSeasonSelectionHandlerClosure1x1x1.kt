/*
 * A suspend lambda that waits one second and then commits a season choice on the fragment: it
 * calls the fragment's cancel handler, adds the episodes fragment, then sends SetSelectedSeason
 * for the stored index.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/***
 * Selects the season after a delay, unless the selection job was cancelled in the meantime
 **/
internal class DetailsScreenFragmentStartSeasonSelectionHandlerClosure1x1x1(
    private val fragment: DetailsScreenFragment,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)

        // If the job was set to null during the wait, none of the three steps below run.
        if (fragment.seasonsSelectionJob != null) {
            fragment.cancelSeasonSelectionHandler()
            fragment.addEpisodesFragment()
            fragment.seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedSeason(index))
        }
    }
}
