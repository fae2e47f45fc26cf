/*
 * Drives a sports event details screen by turning incoming events into two separate state streams,
 * one for the event itself and one for its related event cards. handleEvent sends each event to a
 * loader, which launches a coroutine in viewModelScope, collects a use case flow, and maps each
 * Resource to a screen state. An error becomes a one-off effect rather than a state. Both loaders
 * emit Loading first, so progress shows before the use case emits anything. The public on-methods
 * raise effects only and never change state.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetRelatedSportsEventCardsUseCase
import com.selrano.descarga.domain.usecases.GetSportsEventByIdUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onStart

class SportsEventViewModel(
    private val getSportsEventByIdUseCase: GetSportsEventByIdUseCase,
    private val getRelatedSportsEventCardsUseCase: GetRelatedSportsEventCardsUseCase
) : BaseViewModelNew<SportsEventContract.Event, UiState, SportsEventContract.Effect>() {

    /**
     * Supplies one Idle state for each of the two streams, event details and related cards, which
     * the loaders later replace independently.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            SportsEventContract.SportsEventScreenState.Idle,
            SportsEventContract.RelatedSportsEventCardsScreenState.Idle
        )
    }

    /**
     * The bustLocalCache and shouldFetch flags pass unchanged into the matching use case params.
     */
    override fun handleEvent(event: SportsEventContract.Event) {
        when (event) {
            is SportsEventContract.Event.GetSportsEventByID -> getSportsEventById(
                sportsEventId = event.sportsEventId,
                bustLocalCache = event.bustLocalCache,
                trackingSection = event.trackingSection
            )
            is SportsEventContract.Event.GetRelatedSportsEventCards -> getRelatedSportsEventCards(
                sportsEventId = event.sportsEventId,
                shouldFetch = event.shouldFetch,
                trackingSection = event.trackingSection
            )
        }
    }

    private fun getSportsEventById(
        sportsEventId: String,
        bustLocalCache: Boolean = true,
        trackingSection: TrackingSectionInput
    ) {
        // Each call launches a new coroutine without keeping its Job, so a repeated event starts
        // another collection alongside any earlier one.
        viewModelScope.launch {
            // The injected data-less Loading arrives before anything the use case emits.
            getSportsEventByIdUseCase.execute(GetSportsEventByIdUseCase.Params(sportsEventId, bustLocalCache, trackingSection)).onStart {
                emit(Resource.Loading())
            }.collect {
                // Empty returns the stream to Idle, while Error leaves the current state in place
                // and only sends the error message as an effect.
                when (it) {
                    is Resource.Loading -> setState(SportsEventContract.SportsEventScreenState.Loading(it.data))
                    is Resource.Empty -> setState(SportsEventContract.SportsEventScreenState.Idle)
                    is Resource.Success -> setState(SportsEventContract.SportsEventScreenState.Success(it.data))
                    is Resource.Error -> setEffect { SportsEventContract.Effect.GetVideoByIDScreenError(it.exception.message) }
                }
            }
        }
    }

    /**
     * A missing event is reported with the ended-event effect.
     */
    fun onSportsEventNotFound() {
        setEffect { SportsEventContract.Effect.LiveSportsPushNotificationEventEnded }
    }

    fun onSportsEventGeoBlocked() {
        setEffect { SportsEventContract.Effect.SportsEventGeoBlocked }
    }

    /**
     * Passes a prebuilt effect builder instead of an inline lambda.
     */
    fun onSportsEventRegistrationNeeded() {
        setEffect(SportsEventViewModelOnSportsEventRegistrationNeededClosure)
    }

    fun onSportsEventSubscriptionNeeded() {
        setEffect(SportsEventViewModelOnSportsEventSubscriptionNeededClosure)
    }

    private fun getRelatedSportsEventCards(
        sportsEventId: String,
        shouldFetch: Boolean = true,
        trackingSection: TrackingSectionInput
    ) {
        viewModelScope.launch {
            val params = GetRelatedSportsEventCardsUseCase.Params(
                sportsEventId,
                shouldFetch = shouldFetch,
                trackingSection = trackingSection
            )
            // Maps results the same way as the event loader and raises the same error effect, so
            // the effect alone does not show which request failed.
            getRelatedSportsEventCardsUseCase.execute(params).onStart {
                emit(Resource.Loading())
            }.collect {
                when (it) {
                    is Resource.Loading -> setState(SportsEventContract.RelatedSportsEventCardsScreenState.Loading(it.data))
                    is Resource.Empty -> setState(SportsEventContract.RelatedSportsEventCardsScreenState.Idle)
                    is Resource.Success -> setState(SportsEventContract.RelatedSportsEventCardsScreenState.Success(it.data))
                    is Resource.Error -> setEffect { SportsEventContract.Effect.GetVideoByIDScreenError(it.exception.message) }
                }
            }
        }
    }
}
