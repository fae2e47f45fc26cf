/*
 * Defines the message types for carousels that load asynchronously. Events ask for the
 * continue-watching, trending-now and recommended-for-you rows. Each row has its own sealed state
 * of Idle, Loading or Success, and effects carry one-off outcomes such as errors or a follow-up
 * call. Continue-watching data travels as an untyped Resource, while the other two rows carry an
 * AsyncCarouselDto plus an index.
 */
package com.selrano.descarga.presentation.viewmodels.cast.states

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class AsyncCarouselContract {

    sealed class Event : UiEvent {
        /**
         * Carries a Resource of any type, and the same Resource is what ContinueWatching.Success
         * holds.
         */
        data class LoadContinueWatching(
            val resource: Resource<*>
        ) : Event()

        object LoadAsyncFirstContinueWatching : Event()
        object ContinueWatchingError : Event()

        /**
         * Besides the carousel id, each row load carries tracking input and an index, and its
         * Success state and error effect echo that index back.
         */
        data class LoadTrendingNow(
            val carouselId: String,
            val trackingSectionInput: TrackingSectionInput,
            val index: Int
        ) : Event()

        data class LoadRecommendedForYou(
            val carouselId: String,
            val trackingSectionInput: TrackingSectionInput,
            val index: Int
        ): Event()
    }

    sealed class ContinueWatching : UiState {
        object Idle : ContinueWatching()
        object Loading : ContinueWatching()
        /**
         * Holds only the Resource, so any loading or error status inside it has to be read from
         * the Resource itself.
         */
        data class Success(
            val resource: Resource<*>
        ) : ContinueWatching()
    }

    sealed class TrendingNow : UiState {
        object Idle : TrendingNow()
        object Loading : TrendingNow()
        data class Success(
            val data: AsyncCarouselDto,
            val index: Int
        ) : TrendingNow()
    }

    sealed class RecommendedForYou : UiState {
        object Idle : RecommendedForYou()
        object Loading : RecommendedForYou()
        data class Success(
            val data: AsyncCarouselDto,
            val index: Int
        ) : RecommendedForYou()
    }

    /**
     * Effects are one-off signals kept apart from the row states, so an error never replaces a
     * row's last Success state.
     */
    sealed class Effect : UiEffect {
        object LoadContinueWatchingError : Effect()
        object LoadAsyncFirstContinueWatchingCall : Effect()
        data class LoadTrendingNowError(val message: String, val index: Int) : Effect()
        data class LoadRecommendedForYouError(val message: String, val index: Int) : Effect()
    }
}
