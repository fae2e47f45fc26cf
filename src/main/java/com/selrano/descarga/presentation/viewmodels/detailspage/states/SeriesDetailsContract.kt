/*
 * Groups the events, states and effects of a series details screen: events carry a chosen series
 * and episode, a season index, a picked episode or a last-episode id, three separate state types
 * hold series, season and episode, and effects ask for an episode reselect or report missing
 * seasons.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.states

import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class SeriesDetailsContract {

    sealed class Event : UiEvent {
        /**
         * Both values are nullable, so this event may carry no series or no episode.
         */
        data class SetSelectedSeries(
            val seriesContent: VideoDto?,
            val selectedEpisode: VideoDto?
        ) : Event()

        data class SetSelectedSeason(val seasonIndex: Int) : Event()
        data class SetSelectedEpisode(val selectedEpisode: VideoDto) : Event()
        data class UpdateLastEpisodeId(val episodeId: String?) : Event()
    }

    sealed class SeriesContent : UiState {
        data class State(val seriesContent: VideoDto?) : SeriesContent()
    }

    sealed class SelectedSeason : UiState {
        /**
         * The season is kept as an Int index, like seasonIndex in SetSelectedSeason.
         */
        data class State(val selectedSeason: Int) : SelectedSeason()
    }

    sealed class SelectedEpisode : UiState {
        data class State(val selectedEpisode: VideoDto?) : SelectedEpisode()
    }

    sealed class Effect : UiEffect {
        data class ReselectEpisode(val videoDto: VideoDto) : Effect()
        /**
         * Only message must be passed, since blocked and reason default to null.
         */
        data class NoSeasonsError(
            val message: String?,
            val blocked: Boolean? = null,
            val reason: String? = null,
        ) : Effect()
    }
}
