/*
 * When the selected season changes, loads that season from the series content currently held by
 * the fragment's series details view model.
 */
package com.selrano.descarga.tv.ui.details

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import kotlinx.coroutines.flow.FlowCollector

internal class DetailsScreenFragmentInitSeriesVmObserversClosure1x1(private val fragment: DetailsScreenFragment) :
    FlowCollector<SeriesDetailsContract.SelectedSeason> {
    override suspend fun emit(value: SeriesDetailsContract.SelectedSeason) {
        // Only the State variant carries a season; other values give null and nothing is loaded.
        val seasonSelected = (value as? SeriesDetailsContract.SelectedSeason.State)?.selectedSeason
        ((fragment.seriesDetailsViewModel as BaseViewModelNew<*, *, *>).stateFlows.find { it.value is SeriesDetailsContract.SeriesContent.State }?.let { it.value as SeriesDetailsContract.SeriesContent.State })?.seriesContent?.let {
            seasonSelected?.let { season ->
                fragment.loadSeason(it, season)
            }
        }
    }
}
