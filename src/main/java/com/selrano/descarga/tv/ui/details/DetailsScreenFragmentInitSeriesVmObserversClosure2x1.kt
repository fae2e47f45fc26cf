/*
 * When series content arrives, loads one of its seasons, taking the season from the view model's
 * current SelectedSeason state at that moment.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentInitSeriesVmObserversClosure2x1(private val fragment: DetailsScreenFragment) :
    FlowCollector<SeriesDetailsContract.SeriesContent> {
    override suspend fun emit(value: SeriesDetailsContract.SeriesContent) {
        (value as? SeriesDetailsContract.SeriesContent.State)?.seriesContent?.let {
            // The season is read once per content emission; later season changes reach loadSeason
            // through the selected-season collector instead.
            fragment.loadSeason(
                it,
                // Falls back to 0 when no season is selected
                ((fragment.seriesDetailsViewModel as BaseViewModelNew<*, *, *>).stateFlows.find { state -> state.value is SeriesDetailsContract.SelectedSeason }?.let { state -> state.value as SeriesDetailsContract.SelectedSeason } as? SeriesDetailsContract.SelectedSeason.State)?.selectedSeason ?: 0
            )
        }
    }
}
