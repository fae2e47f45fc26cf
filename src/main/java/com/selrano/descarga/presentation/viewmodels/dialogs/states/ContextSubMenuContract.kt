/*
 * Declares the one event and the one effect that the context sub-menu exchanges with its view
 * model. Both wrap a ContextSubMenuAction, so a click's action passes unchanged from event to
 * effect.
 */
package com.selrano.descarga.presentation.viewmodels.dialogs.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.models.ContextSubMenuAction

class ContextSubMenuContract {
    sealed class Event : UiEvent {
        data class ContextSubMenuItemClick(val action: ContextSubMenuAction) : Event()
    }

    sealed class Effect : UiEffect {
        /**
         * Context sub-menu actions
         */
        data class ContextSubMenuItemClick(val action: ContextSubMenuAction) : Effect()
    }
}
