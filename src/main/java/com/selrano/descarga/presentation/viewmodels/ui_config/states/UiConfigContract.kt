/*
 * Declares the closed sets of states (idle, loading, success holding a registration wall object),
 * the one request event, and the one error effect with a nullable message.
 */
package com.selrano.descarga.presentation.viewmodels.ui_config.states

import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class UiConfigContract {
    sealed class UiRegistrationWallState : UiState {
        object Idle : UiRegistrationWallState()
        object Loading : UiRegistrationWallState()
        data class Success(val data: UiRegistrationWallDto) : UiRegistrationWallState()
    }

    sealed class Event : UiEvent {
        object GetUiRegistrationWall : Event()
    }

    /**
     * The message is open so each subclass overrides it and hands the same value to this
     * constructor, which lets callers read it from any Effect.
     */
    sealed class Effect(open val message: String?) : UiEffect {
        data class GetUiRegistrationWallError(override val message: String?) : Effect(message)
    }
}
