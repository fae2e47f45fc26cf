/*
 * Holds no screen state and starts with an empty initial list. It only relays each popup menu item
 * click as an effect that carries the same id, index, tracking id and series id.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.detailspage.states.PopUpMenuDialogContract

class PopUpMenuDialogViewModel :
    BaseViewModelNew<PopUpMenuDialogContract.Event, UiState, PopUpMenuDialogContract.Effect>() {

    override fun getInitialStates(): List<UiState> = emptyList()

    override fun handleEvent(event: PopUpMenuDialogContract.Event) {
        // Every other event is dropped, so it produces no effect.
        when (event) {
            is PopUpMenuDialogContract.Event.PopUpMenuItemClick ->
                setEffect {
                    PopUpMenuDialogContract.Effect.PopUpMenuItemClick(
                        event.id,
                        event.itemIndex,
                        event.trackingId,
                        event.seriesId
                    )
                }
            else -> {}
        }
    }
}
