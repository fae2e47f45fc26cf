/*
 * Declares the home screen's contract: the events a view model receives, the states it can expose,
 * and the one-off effects it can emit. Every type here extends one of the UiEvent, UiState or
 * UiEffect base types. The states come as several separate sealed hierarchies, one each for the
 * initial page, a video carousel, the vertical page, the live carousel and the sport-event sync.
 * Each hierarchy has its own Idle starting value, so one part of the screen can change state
 * without touching the others.
 */
package com.selrano.descarga.presentation.viewmodels.vod.states

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

/**
 * Holds no state of its own and only works as a namespace, so callers refer to nested types as
 * HomeContract.Event and so on.
 */
class HomeContract {

    sealed class Event : UiEvent {
        data class PreLoadPageScreens(val trackingSection: List<TrackingSectionInput>) : Event()
        data class LoadPageScreen(val trackingSection: TrackingSectionInput) : Event()
        /**
         * The map is passed along as String-to-Int entries next to the paging value; this contract
         * puts no constraint on what keys it holds.
         */
        data class LoadVerticalUIPageScreenPagingData(
            val trackingSection: TrackingSectionInput,
            val after: String,
            val currentCarouselMap: Map<String, Int>
        ) : Event()

        data class LoadVideoCarouselPagingData(
            val carouselId: String,
            val after: String,
            val trackingSection: TrackingSectionInput,
        ) : Event()

        data class LoadSportsCarouselPagingData(
            val carouselId: String,
            val after: String,
            val trackingSection: TrackingSectionInput,
        ) : Event()

        data class LoadContWatchingCarouselPagingData(
            val carouselId: String,
            val after: String,
            val trackingSection: TrackingSectionInput,
        ) : Event()

        /**
         * Its fields come in a different order from the sibling paging events: carouselId, then
         * trackingSection, then after. Positional construction must follow this order, so named
         * arguments are safer here.
         */
        data class LoadLiveCarouselPagingData(
            val carouselId: String,
            val trackingSection: TrackingSectionInput,
            val after: String,
        ) : Event()

        data class LoadPageCarouselPagingData(
            val carouselId: String,
            val after: String,
            val trackingSection: TrackingSectionInput,
        ) : Event()

        data class LoadLiveVideoCarousel(val carouselId: String, val trackingSection: TrackingSectionInput) : Event()
        /**
         * Object events carry no data and are singletons, so a `when` over Event matches them with
         * `is` or by equality.
         */
        object ResetLiveVideoCarouselState : Event()
        data class SyncSportEventCarousels(
            val uiPageModules: List<ModulesEdgeDto>,
            val trackingSection: TrackingSectionInput
        ) : Event()

        object InitializeVM : Event()

    }

    sealed class InitialScreenState : UiState {
        object Idle : InitialScreenState()
        /**
         * The page defaults to null, so Loading can either hold the current page or none at all.
         */
        data class Loading(val data: PageDto? = null) : InitialScreenState()
        data class Success(val data: PageDto) : InitialScreenState()
    }

    sealed class PageScreenState : UiState {
        object Idle : PageScreenState()
        data class LoadingVideoCarousel(val data: ContentsDto? = null) : PageScreenState()
        data class SuccessVideoCarousel(val data: ContentsDto? = null) : PageScreenState()
    }

    sealed class VerticalPageScreenState : UiState {
        object Idle : VerticalPageScreenState()
        data class LoadingUIPageData(val data: PageDto? = null) : VerticalPageScreenState()
        /**
         * The isFirstPage flag lets observers tell a first page apart from one that follows it.
         */
        data class SuccessUIPageData(val data: PageDto, val isFirstPage: Boolean) :
            VerticalPageScreenState()
    }

    sealed class LiveCarouselState : UiState {
        object Idle : LiveCarouselState()
        data class SuccessLiveVideoCarousel(val data: UILiveVideoCardResponseDto) :
            LiveCarouselState()
    }

    sealed class SportEventCarouselsSyncState : UiState {
        object Idle : SportEventCarouselsSyncState()
        data class Success(val data: List<ModulesEdgeDto>) : SportEventCarouselsSyncState()
    }

    /**
     * Each subclass overrides message as a constructor property so that the data class's equals,
     * hashCode and copy include it. Only the two carousel errors also carry a carouselId to show
     * which carousel failed.
     */
    sealed class Effect(open val message: String?) : UiEffect {
        data class LoadInitialScreenError(override val message: String?) : Effect(message)
        data class LoadVideoCarouselError(override val message: String?, val carouselId: String) :
            Effect(message)

        data class LoadPageCarouselError(override val message: String?, val carouselId: String) :
            Effect(message)

        data class LoadMainUIPageCarouselError(override val message: String?) : Effect(message)
        data class PageAvailabilityError(override val message: String?) : Effect(message)
    }
}
