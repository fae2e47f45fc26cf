/*
 * Sets out the screen's contract: events the view sends in, three separate state families
 * (takeover, playback, control) and the one-shot error effects sent back out. Each state family
 * has its own Idle value.
 */
package com.selrano.descarga.presentation.viewmodels.liveplus.states

import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

sealed class LivePlusContract {
    sealed class Event : UiEvent {
        object LoadLivePlusTakeOverData : Event()
        /**
         * The link is passed in the event itself, so every control load names the link it asks
         * for.
         */
        data class LoadLivePlusControlData(val link: String) : Event()
    }

    /**
     * There is no error variant; failures are sent as an Effect, so an error leaves this state
     * unchanged.
     */
    sealed class LivePlusTakeOverState : UiState {
        object Idle : LivePlusTakeOverState()
        object Loading : LivePlusTakeOverState()
        data class Success(val data: TakeOverDto) : LivePlusTakeOverState()
    }

    /**
     * Playback states carry no data, unlike the two loading families.
     */
    sealed class LivePlusPlaybackState : UiState {
        object Idle : LivePlusPlaybackState()
        object Started : LivePlusPlaybackState()
        object Playing : LivePlusPlaybackState()
        object Stopped : LivePlusPlaybackState()
    }

    sealed class LivePlusControlState : UiState {
        object Idle : LivePlusControlState()
        object Loading : LivePlusControlState()
        data class Success(val data: LiveControlDto) : LivePlusControlState()
    }

    /**
     * Subclasses override both fields as constructor properties, so data-class equality and copy
     * include the message and the nullable error code.
     */
    sealed class Effect(open val message: String, open val errorCode: String?) : UiEffect {
        data class LivePlusTakeOverError(
            override val message: String,
            override val errorCode: String?
        ) : Effect(message, errorCode)
        data class LivePlusControlError(
            override val message: String,
            override val errorCode: String?
        ) : Effect(message, errorCode)
    }
}
