/*
 * Turns the forgot-password screen's two user events into one-shot effects of the same name and
 * keeps no state of its own. The screen acts on each effect, so this view model only relays them.
 */
package com.selrano.descarga.presentation.viewmodels.forgot_password

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.forgot_password.states.ForgotPasswordScreenContract

internal class ForgotPasswordScreenViewModel :
    BaseViewModelNew<ForgotPasswordScreenContract.Event, UiState, ForgotPasswordScreenContract.Effect>() {

    override fun getInitialStates(): List<UiState> {
        // Returns no initial states, since this screen holds none.
        return listOf()
    }

    override fun handleEvent(event: ForgotPasswordScreenContract.Event) {
        when (event) {
            is ForgotPasswordScreenContract.Event.ResendEmail -> {
                setEffect { ForgotPasswordScreenContract.Effect.ResendEmail }
            }

            is ForgotPasswordScreenContract.Event.GoToLogin -> {
                setEffect { ForgotPasswordScreenContract.Effect.GoToLogin }
            }
        }
    }
}
