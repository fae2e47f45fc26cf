/*
 * Declares the settings screen's events and effects, each with only Logout, so the view model's
 * when stays exhaustive.
 */
package com.selrano.descarga.presentation.viewmodels.settings.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent

class SettingsScreenContract {
    sealed class Event : UiEvent {
        object Logout : Event()
    }

    sealed class Effect : UiEffect {
        object Logout : Effect()
    }
}
