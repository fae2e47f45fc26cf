/*
 * Defines the main screen's events, empty state and effects, pairing each event with a same-named
 * effect.
 */
package com.selrano.descarga.presentation.viewmodels.mainscreen.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class MainScreenContract {

    sealed class Event : UiEvent {
        object HideNavTabs : Event()
        object ShowNavTabs : Event()
        class NavigateTo(val path: String) : Event()
    }

    class State : UiState

    sealed class Effect : UiEffect {
        object HideNavTabs : Effect()
        object ShowNavTabs : Effect()
        /**
         * A data class, so two NavigateTo effects with the same path compare equal, unlike the
         * plain event class.
         */
        data class NavigateTo(val path: String) : Effect()
    }
}
