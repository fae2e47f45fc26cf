/*
 * Defines the messages for a cast session: events to start or stop Chromecast, a State wrapper
 * around one CastState, and a CastState set covering setup, session and failure stages. Effect has
 * no subtypes.
 */
package com.selrano.descarga.presentation.viewmodels.cast.states

import android.content.Context

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class CastContract {

    sealed class Event : UiEvent {
        /**
         * Holds an Android Context inside the event, so the event lives no longer than that
         * Context should.
         */
        data class StartChromecast(val context: Context) : Event()
        object StopChromecast : Event()

        object Idle : Event()
    }

    /**
     * Wraps a CastState but does not itself implement UiState.
     */
    data class State(val state: CastState)

    sealed class CastState : UiState {
        object NotStarted : CastState()
        object Initialized : CastState()
        object Closed : CastState()
        object Start : CastState()

        object Resumed : CastState()
        object Ended : CastState()
        /**
         * The only stage with data, a Long position.
         */
        data class Ending(val position: Long) : CastState()
        object Suspended : CastState()

        object Failed : CastState()
    }

    sealed class Effect : UiEffect
}
