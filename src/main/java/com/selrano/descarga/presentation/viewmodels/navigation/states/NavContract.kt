/*
 * Defines the navigation contract: Event values the UI sends in, NavigateEvent values held as
 * state, and Effect values passed to setEffect. NavigationViewModel matches on Event in
 * handleEvent and builds NavigateEvent and Effect values from it.
 */
package com.selrano.descarga.presentation.viewmodels.navigation.states

import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.NetworkErrorModel

class NavContract {

    sealed class Event : UiEvent {
        object ReportDestinationChange : Event()
        /**
         * The view model passes id and networkErrorModel on into StartNav when the state is Idle
         * after its wait.
         */
        data class NavigateToErrorScreen(val id: Int, val networkErrorModel: NetworkErrorModel) : Event()
        object NavigateToRegWall : Event()
        object OnNavigationComplete : Event()
        object OnRetry : Event()
        object NavigateToLandingPage : Event()
        /**
         * urlPath goes into the UrlPath state as given.
         */
        data class NavigateToUrlPath(val urlPath: String) : Event()
        object InAppMessageDialogClosed : Event()
    }

    /**
     * Idle is the initial state and the one that lets an error-screen navigation start.
     */
    sealed class NavigateEvent : UiState {
        object Idle : NavigateEvent()
        data class StartNav(val id: Int, val networkErrorModel: NetworkErrorModel) : NavigateEvent()
        object RegWall : NavigateEvent()
        object Blocked : NavigateEvent() // another navigation is already in progress
        object LandingPage : NavigateEvent()
        data class UrlPath(val urlPath: String) : NavigateEvent()
    }

    sealed class Effect : UiEffect {
        object Retry : Effect()
        object InAppMessageClosed : Effect()
        object NavigateToErrorScreen : Effect()
    }
}
