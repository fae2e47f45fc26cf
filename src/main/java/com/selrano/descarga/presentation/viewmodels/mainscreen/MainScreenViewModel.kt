/*
 * Translates main screen events into one-shot effects for showing or hiding the navigation tabs
 * and for routing, and reports whether a Braze in-app message is on screen. Each event maps
 * one-to-one to the effect of the same name, and NavigateTo carries its path across unchanged. The
 * screen starts from a single empty State.
 */
package com.selrano.descarga.presentation.viewmodels.mainscreen

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.mainscreen.states.MainScreenContract

class MainScreenViewModel : BaseViewModelNew<MainScreenContract.Event, MainScreenContract.State, MainScreenContract.Effect>() {

    /**
     * Reads the Braze singleton manager on each call, so the result reflects what is displayed at
     * that moment.
     */
    fun isBrazeMessageDisplayed() = BrazeInAppMessageManager.getInstance().isCurrentlyDisplayingInAppMessage

    override fun getInitialStates(): List<MainScreenContract.State> = listOf(MainScreenContract.State())

    override fun handleEvent(event: MainScreenContract.Event) {
        when (event) {
            is MainScreenContract.Event.HideNavTabs -> {
                setEffect {
                    MainScreenContract.Effect.HideNavTabs
                }
            }
            is MainScreenContract.Event.ShowNavTabs -> {
                setEffect {
                    MainScreenContract.Effect.ShowNavTabs
                }
            }
            is MainScreenContract.Event.NavigateTo -> {
                setEffect {
                    MainScreenContract.Effect.NavigateTo(event.path)
                }
            }
        }
    }
}
