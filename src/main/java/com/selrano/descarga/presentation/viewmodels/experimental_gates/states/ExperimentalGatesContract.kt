/*
 * Defines the contract for a screen that loads experimental gates and experiments config
 * independently. Events request each one by a list of keys, the state tracks each load on its own,
 * and failures arrive as one-off effects rather than as state.
 */
package com.selrano.descarga.presentation.viewmodels.experimental_gates.states

import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class ExperimentalGatesContract {
    /**
     * Each half changes on its own, so one load can be Loading while the other is already Success.
     */
    data class State(
        val experimentalGatesResultState: ExperimentalGatesResultState,
        val experimentsResultState: ExperimentsConfigResultState
    ) : UiState

    /**
     * Has no failure case; errors are carried by Effect.ExperimentalGatesError instead.
     */
    sealed class ExperimentalGatesResultState : UiState {
        object Idle : ExperimentalGatesResultState()

        object Loading : ExperimentalGatesResultState()

        data class Success(
            val data: ExperimentalGatesDto
        ) : ExperimentalGatesResultState()
    }

    sealed class ExperimentsConfigResultState : UiState {
        object Idle : ExperimentsConfigResultState()

        object Loading : ExperimentsConfigResultState()

        data class Success(
            val data: ExperimentsConfigDto
        ) : ExperimentsConfigResultState()
    }

    sealed class Event : UiEvent {
        data class GetExperimentalGates(val keys: List<String>) : Event()
        data class GetExperimentsConfig(val keys: List<String>) : Event()
    }

    sealed class Effect : UiEffect {
        /**
         * The message is nullable, so consumers must handle an error with no text.
         */
        data class ExperimentalGatesError(val message: String?) : Effect()
        data class ExperimentsConfigError(val message: String?) : Effect()
    }
}
