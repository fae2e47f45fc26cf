/*
 * Maps login screen events to one-shot effects via setEffect; its single event, the
 * forgot-password request, becomes the effect of the same name.
 */
package com.selrano.descarga.presentation.viewmodels.login

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.login.states.LoginScreenContract

class LoginScreenViewModel : BaseViewModelNew<LoginScreenContract.Event, UiState, LoginScreenContract.Effect>() {

    override fun getInitialStates(): List<UiState> {
        // No initial states; the screen uses bare UiState and keeps no state of its own.
        return emptyList()
    }

    override fun handleEvent(event: LoginScreenContract.Event) {
        when (event) {
            is LoginScreenContract.Event.GoToForgotPassword -> {
                setEffect { LoginScreenContract.Effect.GoToForgotPassword }
            }
        }

    }
}
