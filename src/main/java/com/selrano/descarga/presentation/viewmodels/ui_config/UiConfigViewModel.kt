/*
 * Loads the registration wall UI configuration and exposes it as state. A GetUiRegistrationWall
 * event runs the use case, and each Resource its flow emits becomes a UiRegistrationWallState.
 * Errors become a one-shot effect instead of a state.
 */
package com.selrano.descarga.presentation.viewmodels.ui_config

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetUiRegistrationWallUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.ui_config.states.UiConfigContract.Effect
import com.selrano.descarga.presentation.viewmodels.ui_config.states.UiConfigContract.Event
import com.selrano.descarga.presentation.viewmodels.ui_config.states.UiConfigContract.UiRegistrationWallState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class UiConfigViewModel(
    private val uiRegistrationWallUseCase: GetUiRegistrationWallUseCase,
) : BaseViewModelNew<Event, UiState, Effect>() {

    /**
     * Idle is both the starting state and the state an Empty result returns to.
     */
    override fun getInitialStates(): List<UiState> = listOf(
        UiRegistrationWallState.Idle,
    )

    override fun handleEvent(event: Event) {
        // Every event other than GetUiRegistrationWall is ignored.
        when (event) {
            Event.GetUiRegistrationWall -> getUiRegistrationWall()
            else -> Unit
        }
    }

    private fun getUiRegistrationWall() {
        // Each event launches a new collection, so repeated events can run at the same time. All
        // of them are cancelled when the view model is cleared.
        viewModelScope.launch {
            // onStart emits Loading before the use case's first value, so the screen shows Loading
            // even if the use case never emits it.
            uiRegistrationWallUseCase.execute(null).onStart {
                emit(Resource.Loading())
            }.collect { resource ->
                when (resource) {
                    is Resource.Loading -> setState(UiRegistrationWallState.Loading)
                    is Resource.Empty -> setState(UiRegistrationWallState.Idle)
                    is Resource.Success -> setState(
                        UiRegistrationWallState.Success(
                            data = resource.data,
                        ),
                    )
                    is Resource.Error -> setEffect {
                        // Errors are sent as an effect and do not change state, so the state stays
                        // at whatever was set last, usually Loading.
                        Effect.GetUiRegistrationWallError(resource.exception.message)
                    }
                }
            }
        }
    }

}
