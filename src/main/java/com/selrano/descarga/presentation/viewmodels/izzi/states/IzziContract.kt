/*
 * Groups the closed sets of events, one-off effects and states for loading account info, so a
 * `when` over each nested sealed class can be exhaustive.
 */
package com.selrano.descarga.presentation.viewmodels.izzi.states

import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

sealed class IzziContract {
    sealed class Event : UiEvent {
        object LoadAccountInfo : Event()
        object Complete : Event()
    }

    sealed class Effect : UiEffect {
        data class AccountInfoError(val message: String) : Effect()
    }

    sealed class IzziState : UiState {
        object Idle : IzziState()
        object Loading : IzziState()
        object Done : IzziState()
        /**
         * Only this state carries the loaded account data; Idle, Loading and Done hold none.
         */
        data class Success(val data: AccountInfoDto) : IzziState()
    }
}
