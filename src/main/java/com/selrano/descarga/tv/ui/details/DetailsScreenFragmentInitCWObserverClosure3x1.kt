/*
 * Reacts to continue-watching effects by refreshing the fragment's details view: a save updates
 * the menu buttons for the selected video, and a removal redraws the full movie or series details.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentInitCWObserverClosure3x1(private val fragment: DetailsScreenFragment) :
    FlowCollector<ContinueWatchingScreenContract.Effect> {
    override suspend fun emit(value: ContinueWatchingScreenContract.Effect) {
        when (value) {
            is ContinueWatchingScreenContract.Effect.Saved -> {
                fragment.updateCWMenuButtonsForSelectedVideo()
            }
            is ContinueWatchingScreenContract.Effect.Removed -> {
                // isMovie chooses the redraw: movies redraw from videoSelected with the flag true,
                // series from seriesVideoDto.
                if(fragment.isMovie)
                    fragment.drawMovieDetails(
                        fragment.videoSelected,
                        true
                    )
                else
                    fragment.drawSeriesDetails(fragment.seriesVideoDto)
            }
            else -> Unit
        }
    }
}
