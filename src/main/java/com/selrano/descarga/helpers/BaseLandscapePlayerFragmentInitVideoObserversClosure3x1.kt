/*
 * Turns one-off sports event effects into navigation. For each of the five handled effects it
 * first hides the progress bar, which the sports event state collector shows on Loading. It then
 * opens the matching error, geo-block, registration, paywall or event-ended screen. Any other
 * effect is ignored and leaves the progress bar as it is.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseLandscapePlayerFragmentInitVideoObserversClosure3x1(
    private val fragment: BaseLandscapePlayerFragment<*>,
) : FlowCollector<SportsEventContract.Effect> {
    override suspend fun emit(effect: SportsEventContract.Effect) {
        when (effect) {
            is SportsEventContract.Effect.GetVideoByIDScreenError -> {
                fragment.hideProgressBar()
                // A null message is passed on as an empty string.
                fragment.navigateToError(effect.message.orEmpty())
            }

            is SportsEventContract.Effect.SportsEventGeoBlocked -> {
                fragment.hideProgressBar()
                fragment.navigateToGeoBlockError()
            }

            is SportsEventContract.Effect.SportsEventRegistrationNeeded -> {
                fragment.hideProgressBar()
                fragment.navigateToRegWall(true)
            }

            is SportsEventContract.Effect.SportsEventSubscriptionNeeded -> {
                fragment.hideProgressBar()
                fragment.navigateToPaywall(true)
            }

            is SportsEventContract.Effect.LiveSportsPushNotificationEventEnded -> {
                fragment.hideProgressBar()
                fragment.navigateToLiveSportPushNotificationEventEndedError()
            }

            else -> Unit
        }
    }
}
