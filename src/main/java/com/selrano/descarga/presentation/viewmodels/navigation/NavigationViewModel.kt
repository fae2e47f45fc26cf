/*
 * Turns navigation events from the UI into navigation states or effects, using NavContract's
 * Event, NavigateEvent and Effect types. Most events set a state or effect at once. The
 * error-screen request instead runs in a coroutine and only starts when the state is Idle, so
 * OnNavigationComplete must reset to Idle before the next one can start.
 */
package com.selrano.descarga.presentation.viewmodels.navigation

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.usecases.NavigationUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract.Effect
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract.Event
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract.NavigateEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NavigationViewModel(
    private val navUseCase: NavigationUseCase
) : BaseViewModelNew<Event, NavigateEvent, Effect>() {

    /**
     * The state starts as Idle, which is the condition the error-screen branch checks before it
     * starts a navigation.
     */
    override fun getInitialStates(): List<NavigateEvent> =
        listOf(NavigateEvent.Idle)

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ReportDestinationChange -> {
                // This is the one event passed to the use case; here it changes no state or
                // effect.
                navUseCase.reportDestinationChange()
            }

            is Event.NavigateToErrorScreen -> {
                viewModelScope.launch {
                    // Waits 500 ms before checking, so the check sees the state as it stands then,
                    // not when the event arrived; the coroutine is cancelled with viewModelScope.
                    delay(500)
                    // Takes the first flow holding a NavigateEvent. If its value is Idle the
                    // navigation starts; a pending StartNav, or no such flow (null is not Idle),
                    // gives Blocked.
                    if (stateFlows.firstOrNull { it.value is NavigateEvent }?.value is NavigateEvent.Idle) {
                        setState(NavigateEvent.StartNav(event.id, event.networkErrorModel))
                    } else {
                        setState(NavigateEvent.Blocked)
                    }
                }
            }

            is Event.NavigateToRegWall -> {
                setState(NavigateEvent.RegWall)
            }

            is Event.OnNavigationComplete -> {
                // Resetting to Idle lets the next NavigateToErrorScreen start instead of being
                // Blocked.
                setState(NavigateEvent.Idle)
            }

            is Event.NavigateToLandingPage -> {
                setState(NavigateEvent.LandingPage)
            }

            is Event.NavigateToUrlPath -> {
                setState(NavigateEvent.UrlPath(event.urlPath))
            }

            is Event.OnRetry -> {
                // Retry and dialog closing call setEffect, not setState, so this handler leaves
                // the navigation state as it was.
                setEffect { Effect.Retry }
            }

            is Event.InAppMessageDialogClosed -> {
                setEffect { Effect.InAppMessageClosed }
            }
        }
    }
}
