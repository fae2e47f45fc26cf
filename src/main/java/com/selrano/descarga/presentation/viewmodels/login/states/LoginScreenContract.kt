/*
 * Declares the login screen's single event and single effect, both objects named
 * GoToForgotPassword but kept as separate sealed types.
 */
package com.selrano.descarga.presentation.viewmodels.login.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent

class LoginScreenContract {

    sealed class Event : UiEvent {
        object GoToForgotPassword : Event()
    }

    sealed class Effect : UiEffect {
        object GoToForgotPassword : Effect()
    }
}
