/*
 * Runs two use cases on request, one for experimental gates and one for experiments config, and
 * reports each run's progress through the base class's setState and setEffect. Every event
 * launches a coroutine in viewModelScope. That coroutine puts a Loading resource in front of the
 * use case's flow and maps each emitted Resource to a state or an effect. The gates result and the
 * config result are separate state types, both seeded as Idle by getInitialStates.
 * isExperimentalGatesCompleted later reads the gates result back from stateFlows.
 */
package com.selrano.descarga.presentation.viewmodels.experimental_gates

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetExperimentalGatesUseCase
import com.selrano.descarga.domain.usecases.GetExperimentsConfigUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.experimental_gates.states.ExperimentalGatesContract
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ExperimentalGatesViewModel(
    private val experimentalGatesUseCase: GetExperimentalGatesUseCase,
    private val experimentConfigByKey: GetExperimentsConfigUseCase
) : BaseViewModelNew<
        ExperimentalGatesContract.Event,
        UiState,
        ExperimentalGatesContract.Effect>() {

    /**
     * Seeds one Idle state for each of the two result types, gates first and config second, before
     * any event has arrived.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            ExperimentalGatesContract.ExperimentalGatesResultState.Idle,
            ExperimentalGatesContract.ExperimentsConfigResultState.Idle
        )
    }

    /**
     * Each event goes to its own loader and passes the event's keys through unchanged.
     */
    override fun handleEvent(event: ExperimentalGatesContract.Event) {
        when (event) {
            is ExperimentalGatesContract.Event.GetExperimentalGates -> {
                getExperimentalGatesForKeys(keys = event.keys)
            }
            is ExperimentalGatesContract.Event.GetExperimentsConfig -> {
                getExperimentsConfig(event.keys)
            }
        }
    }

    private fun getExperimentalGatesForKeys(keys: List<String>) {
        // Every gates request is built with shouldFetch set to true.
        val params = GetExperimentalGatesUseCase.Params(
            keys = keys,
            shouldFetch = true
        )

        viewModelScope.launch {
            // onStart emits Resource.Loading before the use case produces anything, so a use case
            // that emits only Success drives the gates state through Loading and then Success.
            experimentalGatesUseCase.execute(params)
                .onStart { emit(Resource.Loading()) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            Timber.d("PerformExperimentalGates Error")
                            // The effect carries the exception's message, which can be null; the
                            // Success state set after it makes isExperimentalGatesCompleted return
                            // true after a failure as well.
                            setEffect {
                                ExperimentalGatesContract.Effect.ExperimentalGatesError(
                                    resource.exception.message
                                )
                            }
                            // An error still completes the gates, with an empty result
                            setState(ExperimentalGatesContract.ExperimentalGatesResultState.Success(
                                ExperimentalGatesDto()
                            ))
                        }
                        is Resource.Loading<*> -> {
                            Timber.d("PerformExperimentalGates Loading")
                            setState(ExperimentalGatesContract.ExperimentalGatesResultState.Loading)
                        }
                        is Resource.Empty -> {
                            Timber.d("PerformExperimentalGates Empty")
                            // Empty puts the gates state back to Idle, which
                            // isExperimentalGatesCompleted counts as not completed.
                            setState(ExperimentalGatesContract.ExperimentalGatesResultState.Idle)
                        }
                        is Resource.Success -> {
                            Timber.d("PerformExperimentalGates Success")
                            setState(ExperimentalGatesContract.ExperimentalGatesResultState.Success(
                                resource.data
                            ))
                        }
                    }
                }
        }
    }

    private fun getExperimentsConfig(keys: List<String>) {
        // The second positional argument is true here too, as it is in the gates request.
        val params = GetExperimentsConfigUseCase.Params(keys, true)
        viewModelScope.launch {
            experimentConfigByKey.execute(params)
                .onStart { emit(Resource.Loading()) }
                .collect { resource ->
                when(resource){
                    is Resource.Error -> {
                        // Unlike the gates loader, an error here only sends an effect, so the
                        // config state keeps its last value, which is Loading when onStart's
                        // emission came just before.
                        setEffect { ExperimentalGatesContract.Effect.ExperimentsConfigError(
                            resource.exception.message)
                        }
                    }
                    is Resource.Empty -> {
                        setState(ExperimentalGatesContract.ExperimentsConfigResultState.Idle)
                    }
                    is Resource.Loading -> {
                        setState(ExperimentalGatesContract.ExperimentsConfigResultState.Loading)
                    }
                    is Resource.Success -> {
                        setState(
                            ExperimentalGatesContract.ExperimentsConfigResultState.Success(
                                resource.data
                            )
                        )
                    }
                }
            }
        }
    }

    fun isExperimentalGatesCompleted(): Boolean {
        // Takes the first state flow whose current value is a gates result state and casts that
        // value; if no flow matches, state is null.
        val state = stateFlows.firstOrNull {
            it.value is ExperimentalGatesContract.ExperimentalGatesResultState
        }?.value as? ExperimentalGatesContract.ExperimentalGatesResultState

        // Only Success counts as completed; Idle, Loading and a null state all return false.
        return state is ExperimentalGatesContract.ExperimentalGatesResultState.Success
    }

}
