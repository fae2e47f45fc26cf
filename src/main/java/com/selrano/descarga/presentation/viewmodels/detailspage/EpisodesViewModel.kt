/*
 * Turns each ChangeEpisode event into a fetch through the use case and maps every emitted Resource
 * onto screen state, except errors, which go out as a one-shot effect. The screen starts in Idle.
 * Each request runs in its own coroutine in viewModelScope, and earlier requests are not cancelled
 * here, so overlapping collections can each set state.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetVideoByIdUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.detailspage.states.EpisodesContract
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class EpisodesViewModel(private val getEpisodes: GetVideoByIdUseCase) :
    BaseViewModelNew<EpisodesContract.Event, EpisodesContract.EpisodesScreenState, EpisodesContract.Effect>() {
    override fun getInitialStates() = listOf(EpisodesContract.EpisodesScreenState.Idle)
    override fun handleEvent(event: EpisodesContract.Event) {
        // Any event other than ChangeEpisode is ignored.
        when (event) {
            is EpisodesContract.Event.ChangeEpisode -> getVideoById(
                event.episode,
                event.trackingSectionInput
            )
            else -> {}
        }
    }

    private fun getVideoById(videoId: String, trackingSectionInput: TrackingSectionInput) {
        viewModelScope.launch {
            // Params are positional: the video id, a fixed true flag, then the tracking input
            // passed straight through.
            val params = GetVideoByIdUseCase.Params(
                videoId,
                true,
                trackingSectionInput
            )
            // onStart emits Loading before the use case's own emissions, so the screen shows
            // Loading as soon as collection begins. Error only sends an effect and leaves the
            // current state in place, so a failed fetch keeps the previous content or Loading
            // state on screen.
            getEpisodes.execute(params)
                .onStart { emit(Resource.Loading()) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> setState(
                            EpisodesContract.EpisodesScreenState.Loading(
                                resource.data
                            )
                        )
                        is Resource.Empty -> setState(EpisodesContract.EpisodesScreenState.Idle)
                        is Resource.Success -> setState(
                            EpisodesContract.EpisodesScreenState.Success(
                                resource.data
                            )
                        )
                        is Resource.Error -> setEffect { EpisodesContract.Effect.EpisodeError(resource.exception.message) }
                    }
                }
        }
    }
}
