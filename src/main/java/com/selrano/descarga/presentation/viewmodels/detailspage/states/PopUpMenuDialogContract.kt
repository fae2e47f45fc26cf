/*
 * Defines the pop-up menu click as both an incoming event and an outgoing effect with identical
 * fields, so a handler can forward the same id, item index, tracking id and optional series id
 * unchanged.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent

class PopUpMenuDialogContract {

    sealed class Event : UiEvent {
        data class PopUpMenuItemClick(
            val id: String,
            val itemIndex: Int,
            val trackingId: String,
            val seriesId: String? = ""
        ) : Event()
    }

    sealed class Effect : UiEffect {
        data class PopUpMenuItemClick(
            val id: String,
            val itemIndex: Int,
            val trackingId: String,
            val seriesId: String? = ""
        ) : Effect()
    }
}
