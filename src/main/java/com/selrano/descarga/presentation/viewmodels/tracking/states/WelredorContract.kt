/*
 * Declares the state, one-shot effect and event types that a tracking view model and its screen
 * exchange. Each event carries the data its tracking call needs, such as the selected video, app
 * info, channel name or playback progress. The three hierarchies are sealed, so a `when` over any
 * of them can be checked for every case.
 */
package com.selrano.descarga.presentation.viewmodels.tracking.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.video.AdInfo
import com.selrano.descarga.presentation.models.video.AppInfo
import com.selrano.descarga.presentation.models.video.VideoItem

class WelredorContract {

    /**
     * NotStarted is the only state, so the screen cannot tell tracking stages apart from this
     * type.
     */
    sealed class WelredorState : UiState {
        object NotStarted : WelredorState()
    }

    sealed class Effect : UiEffect {
        object WelredorError : Effect()
    }

    sealed class Event : UiEvent {
        data class InitVideoTracker(
            val videoSelected: VideoItem,
        ) : Event()

        data class InitPageTracker(
            val screenName: String,
            val appInfo: AppInfo,
            val channelName: String,
        ) : Event()

        object ClosePageTracker : Event()

        data class TrackVideoPlay(
            val videoSelected: VideoItem,
        ) : Event()

        /**
         * adInfo is nullable, so an ad start can be sent without ad details.
         */
        data class TrackAdStart(
            val videoSelected: VideoItem,
            val adInfo: AdInfo?,
            val appInfo: AppInfo,
            val currentProgress: Int,
        ) : Event()

        /**
         * Objects here carry no data and act only as signals.
         */
        object GetCustomParams : Event()

        object InitializeVM : Event()
    }
}
