/*
 * Maps the settings screen's logout event straight to a logout effect, with no state change; the
 * view sends Event.Logout and reacts to Effect.Logout.
 */
package com.selrano.descarga.presentation.viewmodels.settings

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.settings.states.SettingsScreenContract

class SettingsScreenViewModel : BaseViewModelNew<SettingsScreenContract.Event, UiState, SettingsScreenContract.Effect>() {
    override fun getInitialStates(): List<UiState> {
        // Empty, because this screen holds no UI state, only events and effects.
        return emptyList()
    }

    override fun handleEvent(event: SettingsScreenContract.Event) {
        when(event) {
            SettingsScreenContract.Event.Logout -> {
                setEffect {
                    SettingsScreenContract.Effect.Logout
                }
            }
        }
    }
}
