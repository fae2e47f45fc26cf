/*
 * Keeps the selection state of a series details screen as three separate state values: the shown
 * series, the selected season index and the selected episode. Only the private handlers reached
 * from handleEvent change them. Each handler finds the current value of a slice by scanning
 * stateFlows for the first value of the matching contract type, then writes new values through
 * setState. One-off outcomes, such as picking an episode again or a missing-season error, go out
 * through setEffect instead of state. A free-preview flag, set by a public method, and the last
 * episode id, set by an event, are kept beside this state.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract

class SeriesDetailsViewModel : BaseViewModelNew<SeriesDetailsContract.Event, UiState, SeriesDetailsContract.Effect>() {
    /**
     * Written only through the UpdateLastEpisodeId event; outside code can read it but not assign
     * it.
     */
    var lastEpisodeId: String? = null
        private set
    private val worksWithFreePreviewData = MutableLiveData<Boolean>()
    val worksWithFreePreview: LiveData<Boolean>
        get() = worksWithFreePreviewData

    fun setWorksWithFreePreview(hasPremiumEpisodes: Boolean) {
        // The argument is stored as given, and LiveData.setValue must be called on the main
        // thread.
        worksWithFreePreviewData.value = hasPremiumEpisodes
    }

    /**
     * The starting values are no series, the first season (index 0) and no episode;
     * setSelectedSeries reapplies them when it receives a null series.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            SeriesDetailsContract.SeriesContent.State(null),
            SeriesDetailsContract.SelectedSeason.State(0),
            SeriesDetailsContract.SelectedEpisode.State(null)
        )
    }

    override fun handleEvent(event: SeriesDetailsContract.Event) {
        when (event) {
            is SeriesDetailsContract.Event.SetSelectedSeason -> {
                setSelectedSeason(event.seasonIndex)
            }
            is SeriesDetailsContract.Event.SetSelectedSeries -> {
                setSelectedSeries(event.seriesContent, event.selectedEpisode)
            }
            is SeriesDetailsContract.Event.SetSelectedEpisode -> {
                setSelectedEpisode(event.selectedEpisode)
            }
            is SeriesDetailsContract.Event.UpdateLastEpisodeId -> {
                resetEpisodeId(event.episodeId)
            }
        }
    }

    private fun setSelectedSeries(seriesContent: VideoDto?, selectedEpisode: VideoDto?) {
        val selectedSeasonEntry = stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedSeason }
        // Falls back to index 0 when no season state is found.
        var selectedSeason = (selectedSeasonEntry?.value as? SeriesDetailsContract.SelectedSeason.State)?.selectedSeason ?: 0
        // The episode's season is looked up only when another series opens; for the series already
        // shown, the season that the user chose stays.
        val shownSeries = (stateFlows.firstOrNull { it.value is SeriesDetailsContract.SeriesContent }?.value as? SeriesDetailsContract.SeriesContent.State)?.seriesContent
        if (selectedEpisode != null && selectedEpisode.videoType == VideoType.EPISODE && seriesContent?.id != shownSeries?.id) {
            // Retrieve the index of the season to show as selected
            selectedSeason = seriesContent?.getSeasons()?.indexOfFirst {
                it.id == selectedEpisode.episodeSeasonId
            }?.takeIf { it >= 0 } ?: selectedSeason
        }

        seriesContent?.let {
            val isEqualsSeriesContent = it.id == shownSeries?.id

            // The same series, or a new one with a starting episode, gets the computed season and
            // that episode. A new series with no episode starts at season 0 with no episode. For
            // the same series, a null episode clears the episode selection but keeps the season.
            if (isEqualsSeriesContent) {
                setState(SeriesDetailsContract.SeriesContent.State(it))
                setState(SeriesDetailsContract.SelectedSeason.State(selectedSeason))
                setState(SeriesDetailsContract.SelectedEpisode.State(selectedEpisode))
            } else if (selectedEpisode != null) {
                setState(SeriesDetailsContract.SeriesContent.State(it))
                setState(SeriesDetailsContract.SelectedSeason.State(selectedSeason))
                setState(SeriesDetailsContract.SelectedEpisode.State(selectedEpisode))
            } else {
                setState(SeriesDetailsContract.SeriesContent.State(it))
                setState(SeriesDetailsContract.SelectedSeason.State(0))
                setState(SeriesDetailsContract.SelectedEpisode.State(null))
            }
        } ?: run {
            getInitialStates().forEach { state -> setState(state) }
        }
    }

    private fun setSelectedSeason(seasonIndex: Int) {
        val seriesContentEntry = stateFlows.firstOrNull { it.value is SeriesDetailsContract.SeriesContent }
        val seriesContent = (seriesContentEntry?.value as? SeriesDetailsContract.SeriesContent.State)?.seriesContent

        // An index at or past seasonsCount, or one chosen while no series is shown, leaves the
        // state as it was; with 3 seasons, index 3 is ignored.
        if (seriesContent != null && seasonIndex < seriesContent.seasonsCount) {
            setState(SeriesDetailsContract.SelectedSeason.State(seasonIndex))
        }
    }

    private fun setSelectedEpisode(selectedEpisode: VideoDto?) {
        if (selectedEpisode == null) return

        val seriesContentEntry = stateFlows.firstOrNull { it.value is SeriesDetailsContract.SeriesContent }
        val seriesContent = (seriesContentEntry?.value as SeriesDetailsContract.SeriesContent.State).seriesContent
        // Episodes whose seriesIdFromEpisode differs from the shown series id are ignored without
        // any state or effect.
        val isEqualsSeriesContent = seriesContent != null && seriesContent.id == selectedEpisode.seriesIdFromEpisode

        if (isEqualsSeriesContent) {
            val selectedEpisodeEntry = stateFlows.firstOrNull { it.value is SeriesDetailsContract.SelectedEpisode }
            val oldSelectedEpisode = (selectedEpisodeEntry?.value as SeriesDetailsContract.SelectedEpisode.State).selectedEpisode

            // Picking the episode that is already selected sends a ReselectEpisode effect, so the
            // screen can react even though the new state equals the old one.
            if (oldSelectedEpisode == selectedEpisode) {
                setEffect {
                    SeriesDetailsContract.Effect.ReselectEpisode(selectedEpisode)
                }
            }
            setState(SeriesDetailsContract.SelectedEpisode.State(selectedEpisode))
        }
    }

    fun setNoSeasonError(blocked: Boolean? = null, reason: String? = null) {
        setEffect {
            // Only emits an effect; no state value changes.
            SeriesDetailsContract.Effect.NoSeasonsError("", blocked, reason)
        }
    }

    /**
     * replaces episodes also present in continue watching with their progress data
     */
    fun mergeEpisodes(episodes: List<VideoDto>, cwEpisodes: List<VideoDto>): List<VideoDto> {
        // Entries without an id cannot match and are dropped; if two share an id, associateBy
        // keeps the later one.
        val cwEpisodesMap = cwEpisodes.filter { it.id != null }.associateBy { it.id!! }
        // Keeps the order and size of episodes. For example, episodes e1, e2 with a
        // continue-watching entry for e2 give e1 unchanged and a copy of e2 carrying that entry's
        // videoTypeData and inProgress. Episodes without an id come back unchanged.
        val mergedEpisodes = episodes.map { episode ->
            episode.id?.let { cwEpisodesMap[it] }?.let { cwEpisode ->
                episode.copy(videoTypeData = cwEpisode.videoTypeData, inProgress = cwEpisode.inProgress)
            } ?: episode
        }
        return mergedEpisodes
    }

    private fun resetEpisodeId(episodeId: String?) {
        lastEpisodeId = episodeId
    }

}
