/*
 * Drives loading of account info keyed by a chip id from stored user preferences, exposing Idle,
 * Loading, Success and Done states. A LoadAccountInfo event reads the first stored chip id, ends
 * at Done when it is missing, blank or "none", and otherwise collects the use case flow, mapping
 * each Resource to a state. A Complete event sets Done directly. Errors also emit an
 * AccountInfoError effect carrying the exception message.
 */
package com.selrano.descarga.presentation.viewmodels.izzi

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetIzziAccountInfoUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract.Event
import com.selrano.descarga.presentation.viewmodels.izzi.states.IzziContract.IzziState
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class IzziViewModel(
    private val getAccountInfoUseCase: GetIzziAccountInfoUseCase,
    private val userPreferencesRepository: UserPreferencesRepository
) : BaseViewModelNew<IzziContract.Event, UiState, IzziContract.Effect>() {

    override fun getInitialStates(): List<UiState> {
        // The screen starts at Idle until an event arrives.
        return listOf(IzziState.Idle)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is IzziContract.Event.LoadAccountInfo -> loadAccountInfo()
            is IzziContract.Event.Complete -> {
                setState(IzziState.Done)
            }
        }
    }

    private fun loadAccountInfo() {
        // Runs in viewModelScope, so collection stops when the view model is cleared; each
        // LoadAccountInfo call starts a new collection.
        viewModelScope.launch {
            // Takes only the first value of the preference flow, so later changes to the chip id
            // are not seen; an empty flow also yields null.
            val chipId = userPreferencesRepository.izziChipId.firstOrNull()

            if (chipId == null) {
                // No hay chipId guardado
                setState(IzziState.Done)
                return@launch
            }

            // 🔍 Verificar si está vacío o es el indicador "none"
            if (chipId.isBlank() || chipId == "none") {
                // No hay chipId válido
                setState(IzziState.Done)
                return@launch
            }

            // Cargar información de la cuenta
            getAccountInfoUseCase.execute(chipId)
                .onStart { setState(IzziState.Loading) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // ✅ Información cargada exitosamente
                            setState(IzziState.Success(resource.data))
                        }
                        is Resource.Loading -> {
                            setState(IzziState.Loading)
                        }
                        is Resource.Error -> {
                            // ⚠️ Error al cargar: se emite el efecto y se finaliza
                            setEffect { IzziContract.Effect.AccountInfoError(resource.exception.message ?: "") }
                            // Done follows the effect, so an error ends in the same state as a
                            // missing chip id.
                            setState(IzziState.Done)
                        }
                        // Nothing came back: the flow settles as when it ends
                        is Resource.Empty -> setState(IzziState.Done)
                    }
                }
        }
    }
}
