/*
 * Defines the events, screen states and effects for the episodes view. Loading may carry an
 * already known VideoDto or nothing, Success always holds one, and failures surface as an
 * EpisodeError effect with an optional message.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.states

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class EpisodesContract {

    sealed class Event : UiEvent {
        data class ChangeEpisode(val episode: String, val trackingSectionInput: TrackingSectionInput) : Event()
    }

    sealed class EpisodesScreenState : UiState {
        object Idle : EpisodesScreenState()
        data class Loading(val data: VideoDto? = null) : EpisodesScreenState()
        data class Success(val data: VideoDto) : EpisodesScreenState()
    }

    sealed class Effect : UiEffect {
        data class EpisodeError(val message: String?) : Effect()
    }
}
