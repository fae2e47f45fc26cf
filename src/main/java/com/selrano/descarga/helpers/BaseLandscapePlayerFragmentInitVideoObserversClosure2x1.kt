/*
 * Reacts to sports event screen states for one fixed video id. It shows progress while loading and
 * requests the video when idle. On success it routes the event to a refetch, a not-found,
 * geo-block, subscription or registration outcome, or to player setup. Any other state is ignored.
 */
package com.selrano.descarga.helpers

import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseLandscapePlayerFragmentInitVideoObserversClosure2x1(
    private val fragment: BaseLandscapePlayerFragment<*>,
    private val videoId: String,
) : FlowCollector<SportsEventContract.SportsEventScreenState> {
    override suspend fun emit(state: SportsEventContract.SportsEventScreenState) {
        when (state) {
            is SportsEventContract.SportsEventScreenState.Loading ->
                fragment.showProgressBar()

            is SportsEventContract.SportsEventScreenState.Success -> {
                val deepLinkPrefix = "live/"
                val isBlocked =
                    state.data.videoContentStreamAvailability
                        ?.isBlocked
                val reason =
                    state.data.videoContentStreamAvailability
                        ?.reason
                // Branches are tried in order, and the first true one wins; if none holds, nothing
                // happens. Example: data id "a1" with videoId "b2" refetches "b2" before any
                // permission check, so another event's data is never played.
                when {
                    state.data.id != videoId && state.data.id != null ->
                        fragment.getVideoById(videoId, true)
                    // Only reached when the id is null, since the first branch requires a non-null
                    // id.
                    state.data.id == null -> fragment.sportsEventViewModel.onSportsEventNotFound()
                    state.data.isGeoBlocked() -> fragment.sportsEventViewModel.onSportsEventGeoBlocked()
                    // Player setup happens only when this check passes; a failed check falls
                    // through to the subscription and registration checks.
                    fragment.checkVideoPermissions(
                        isBlocked,
                        reason,
                        "vixapp://$deepLinkPrefix$videoId",
                        false,
                        false,
                    ) -> fragment.setSportsEventPlayerConfig(state.data)
                    fragment.checkVideoRequiresSubscription(isBlocked, reason) ->
                        fragment.sportsEventViewModel.onSportsEventSubscriptionNeeded()

                    fragment.checkVideoRequiresRegistration(isBlocked, reason) ->
                        fragment.sportsEventViewModel.onSportsEventRegistrationNeeded()
                }
            }
            SportsEventContract.SportsEventScreenState.Idle -> {
                fragment.getVideoById(videoId, true)
            }
            else -> Unit
        }
    }
}
