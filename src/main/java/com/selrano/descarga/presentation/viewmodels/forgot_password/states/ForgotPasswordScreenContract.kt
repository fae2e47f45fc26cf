/*
 * Declares the screen's events and the effects they map onto one to one; each case is a stateless
 * singleton object.
 */
package com.selrano.descarga.presentation.viewmodels.forgot_password.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent

class ForgotPasswordScreenContract {
    sealed class Event : UiEvent {
        object ResendEmail : Event()

        object GoToLogin : Event()
    }

    sealed class Effect : UiEffect {
        object ResendEmail : Effect()

        object GoToLogin : Effect()
    }
}
