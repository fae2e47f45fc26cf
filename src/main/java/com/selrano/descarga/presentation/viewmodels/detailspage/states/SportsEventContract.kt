/*
 * Declares the state, event and effect types for a sports event screen. Event details and related
 * event cards each have their own state hierarchy, running from Idle through Loading to Success,
 * so each can be tracked separately. Events request each load, and effects carry one-off error and
 * access outcomes.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.states

import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class SportsEventContract {

    sealed class SportsEventScreenState : UiState {
        object Idle : SportsEventScreenState()

        /**
         * Loading can keep earlier data so a reload need not drop what is shown; it is null when
         * nothing was loaded yet.
         */
        data class Loading(
            val data: SportsEventDto? = null,
        ) : SportsEventScreenState()

        data class Success(val data: SportsEventDto) : SportsEventScreenState()
    }

    sealed class RelatedSportsEventCardsScreenState : UiState {
        object Idle : RelatedSportsEventCardsScreenState()

        data class Loading(
            val data: RelatedSportsEventCardsDto? = null,
        ) : RelatedSportsEventCardsScreenState()

        data class Success(val data: RelatedSportsEventCardsDto) : RelatedSportsEventCardsScreenState()
    }

    sealed class Event : UiEvent {
        /**
         * bustLocalCache defaults to true, so callers must pass false explicitly to opt out, while
         * trackingSection has no default and is always required.
         */
        data class GetSportsEventByID(
            val sportsEventId: String,
            val bustLocalCache: Boolean = true,
            val trackingSection: TrackingSectionInput,
        ) : Event()

        /**
         * shouldFetch also defaults to true, so only an explicit false changes it.
         */
        data class GetRelatedSportsEventCards(
            val sportsEventId: String,
            val shouldFetch: Boolean = true,
            val trackingSection: TrackingSectionInput,
        ) : Event()
    }

    sealed class Effect : UiEffect {
        /**
         * The message is nullable, so handlers must cope with an error that has no text.
         */
        data class GetVideoByIDScreenError(val message: String?) : Effect()
        /**
         * These effects carry no data and are singletons, so each one can be matched by identity.
         */
        object SportsEventGeoBlocked : Effect()
        object SportsEventRegistrationNeeded : Effect()
        object SportsEventSubscriptionNeeded : Effect()
        object LiveSportsPushNotificationEventEnded : Effect()
    }
}
