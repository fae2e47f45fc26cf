/*
 * Drives three carousels. Continue watching is filled from data carried by its events, while
 * recommended-for-you and trending-now are fetched through their use cases. handleEvent maps each
 * event to a Loading or Success state or to a one-off effect. Each fetch path records the
 * carousel's index in asyncMap and launches in viewModelScope. A waiting request in a path's queue
 * is started from the completion handler of that path's finishing call, which looks up its index
 * by carouselId.
 */
package com.selrano.descarga.presentation.viewmodels.asynccarousels

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.asyncarousels.PlaceholderCarouselDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.usecases.GetRecommendedForYouCarouselUseCase
import com.selrano.descarga.domain.usecases.GetTrendingNowCarouselUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.cast.states.AsyncCarouselContract
import java.util.LinkedList
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class AsyncCarouselsViewModel(
    private val recommendedForYouCarouselUseCase: GetRecommendedForYouCarouselUseCase,
    private val trendingNowCarouselUseCase: GetTrendingNowCarouselUseCase,
) : BaseViewModelNew<
    AsyncCarouselContract.Event,
    UiState,
    AsyncCarouselContract.Effect>() {
    /**
     * Maps carouselId to the position given in its load event. A later load of the same id
     * overwrites the position, and a queued request only starts if its id is found here.
     */
    internal val asyncMap = mutableMapOf<String, Int>()
    /**
     * Pending recommended requests in arrival order, taken one at a time from the front by
     * processNextRecommendedCall.
     */
    internal val recommendedQueue = LinkedList<GetRecommendedForYouCarouselUseCase.Params>()
    internal val trendingQueue = LinkedList<GetTrendingNowCarouselUseCase.Params>()

    /**
     * One Idle state per carousel, so each section has a state before any load event arrives.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            AsyncCarouselContract.ContinueWatching.Idle,
            AsyncCarouselContract.RecommendedForYou.Idle,
            AsyncCarouselContract.TrendingNow.Idle,
        )
    }

    override fun handleEvent(
        event: AsyncCarouselContract.Event
    ) {
        // Any event not matched below is ignored.
        when (event) {
            is AsyncCarouselContract.Event.LoadContinueWatching -> {
                // The continue watching data arrives ready in the event, so it goes straight to
                // Success with no Loading step or fetch.
                setState(AsyncCarouselContract.ContinueWatching.Success(event.resource))
            }
            is AsyncCarouselContract.Event.ContinueWatchingError -> {
                setEffect { AsyncCarouselContract.Effect.LoadContinueWatchingError }
            }
            is AsyncCarouselContract.Event.LoadRecommendedForYou -> {
                // Loading is set before the request is launched, so it shows even if the request
                // ends up queued.
                setState(AsyncCarouselContract.RecommendedForYou.Loading)
                getRecommendedForYouCarousel(
                    carouselId = event.carouselId,
                    trackingSectionInput = event.trackingSectionInput,
                    index = event.index
                )
            }
            is AsyncCarouselContract.Event.LoadTrendingNow -> {
                setState(AsyncCarouselContract.TrendingNow.Loading)
                getTrendingNowCarousel(
                    carouselId = event.carouselId,
                    trackingSectionInput = event.trackingSectionInput,
                    index = event.index
                )
            }
            is AsyncCarouselContract.Event.LoadAsyncFirstContinueWatching -> {
                // Only marks the section as loading and emits an effect; no fetch is made here.
                setState(AsyncCarouselContract.ContinueWatching.Loading)
                setEffect { AsyncCarouselContract.Effect.LoadAsyncFirstContinueWatchingCall }
            }
            else -> {}
        }
    }

    private fun getRecommendedForYouCarousel(
        carouselId: String,
        trackingSectionInput: TrackingSectionInput,
        index: Int
    ) {
        // The index is stored before launching so that a later completion handler can find it if
        // this request is queued.
        asyncMap[carouselId] = index
        viewModelScope.launch {
            val params = GetRecommendedForYouCarouselUseCase.Params(
                carouselId,
                trackingSectionInput
            )
            // A request runs at once when the queue is empty; otherwise it is appended and started
            // later by the onCompletion of a finishing call.
            if (recommendedQueue.isEmpty()) {
                processNextRecommendedCall(params, index)
            } else {
                recommendedQueue.add(params)
            }
        }
    }

    internal suspend fun processNextRecommendedCall(
        params: GetRecommendedForYouCarouselUseCase.Params,
        index: Int
    ) {
        // onCompletion runs once the flow ends, normally or with an error. Emitted values go to
        // the collector built with params, this view model and index.
        recommendedForYouCarouselUseCase.execute(params)
            .onCompletion {
                // Start the next queued request once this one has finished
                if (recommendedQueue.isNotEmpty()) {
                    val nextParams = recommendedQueue.poll()
                    if (nextParams != null) {
                        // For example, a queue of [B] with asyncMap {B=3} starts B at index 3. A
                        // polled id with no stored index is dropped.
                        val nextIndex = asyncMap.getOrElse(
                            key = nextParams.carouselId
                        ) {
                            null
                        }
                        if (nextIndex != null) {
                            // The nested call's own onCompletion polls the next entry, so the
                            // queue drains one request at a time.
                            processNextRecommendedCall(nextParams, nextIndex)
                        }
                    }
                }
            }
            .collect(AsyncCarouselsViewModelProcessNextRecommendedCallClosure3(params, this, index))
    }

    private fun getTrendingNowCarousel(
        carouselId: String,
        trackingSectionInput: TrackingSectionInput,
        index: Int
    ) {
        // This mirrors the recommended path, but waiting requests go to trendingQueue instead.
        asyncMap[carouselId] = index
        viewModelScope.launch {
            val params = GetTrendingNowCarouselUseCase.Params(
                carouselId,
                trackingSectionInput
            )
            if (trendingQueue.isEmpty()) {
                processNextTrendingCall(params, index)
            } else {
                trendingQueue.add(params)
            }
        }
    }

    internal suspend fun processNextTrendingCall(
        params: GetTrendingNowCarouselUseCase.Params,
        index: Int
    ) {
        // Completion and collection are both handed to collector objects that receive this view
        // model; the collector also receives params and index.
        trendingNowCarouselUseCase.execute(params)
            .onCompletion(AsyncCarouselsViewModelProcessNextTrendingCallClosure2(this))
            .collect(AsyncCarouselsViewModelProcessNextTrendingCallClosure3(params, this, index))
    }

    fun mapEdgeDtoToPlaceholderDto(
        current: ModulesEdgeDto
    ): PlaceholderCarouselDto {
        // A missing title falls back to an empty carousel name, and the id is copied unchanged.
        return PlaceholderCarouselDto(
            carouselName = current.title ?: "",
            carouselId = current.id,
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the stored indices and any pending requests when the view model is cleared.
        asyncMap.clear()
        recommendedQueue.clear()
        trendingQueue.clear()
    }
}
