/*
 * Defines the tools screen contract: the events the view sends in, separate state types for the
 * general tools result and for the Braze lookup, and one-off error effects for each.
 */
package com.selrano.descarga.presentation.viewmodels.tools.states

import com.selrano.descarga.domain.dtos.BrazeApiEntity
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class ToolsContract {

    sealed class Event : UiEvent {
        object OnStart : Event()
        /**
         * Carries everything a Braze lookup needs in one event.
         */
        data class GetBrazeId(
            val deviceId: String,
            val exportList: List<String>,
            val brazeApiKey: String
        ) : Event()
    }

    sealed class ToolsState : UiState {
        object Idle : ToolsState()
        object Loading : ToolsState()
        data class Success(val data: String) : ToolsState()
    }

    /**
     * Unlike ToolsState, this has an Error case; tools failures arrive only as ToolsError effects.
     */
    sealed class BrazeState : UiState {
        object Idle : BrazeState()
        object Loading : BrazeState()
        object Error : BrazeState()
        /**
         * data is nullable, so a Success may hold no entity.
         */
        data class Success(val data: BrazeApiEntity?) : BrazeState()
    }

    sealed class Effect : UiEffect {
        data class ToolsError(val message: String?) : Effect()
        data class BrazeError(val message: String?) : Effect()
    }
}
