/*
 * Receives an id and, when it is non-empty, requests fresh anonymous credentials in
 * viewModelScope, handing each Success to onContinue.
 */
package com.selrano.descarga.presentation.viewmodels.user

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.AnonymousUserTokenUseCase
import com.selrano.descarga.domain.utils.InstrumentEventCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class UserViewModelGetNewCredentialsAndRegisterClosure1x1(
    private val viewModel: UserViewModel,
    private val onContinue: (AuthCredentialsDto) -> Unit
) : FlowCollector<String> {
    override suspend fun emit(id: String) {
        // An empty id is dropped silently, with no request, no callback and no error event.
        if (id.isNotEmpty()) {
            // Launching here lets emit return at once instead of waiting for the token request.
            viewModel.viewModelScope.launch {
                viewModel.anonymousUserUseCase.execute(AnonymousUserTokenUseCase.Params(id))
                    .collect {
                        // Every emission other than Success, Loading included, records a UE001
                        // error event.
                        if (it is Resource.Success) {
                            onContinue.invoke(it.data)
                        } else {
                            viewModel.instrumentationService.recordEvent(InstrumentEventCategory.Error, UE001)
                        }
                    }
            }
        }
    }
}
