/*
 * Defines the search screen's inputs, states and one-off errors as nested types. The screen's data
 * is split into separate state families (text, navigation flag, results, recommended, watch-next,
 * suggested), so each can change without touching the others. Most families move through Idle,
 * Loading and Success. Failures are not a state case but an Effect.
 */
package com.selrano.descarga.presentation.viewmodels.search.states

import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class SearchContract {

    sealed class Event : UiEvent {
        /**
         * The cursor is nullable, so a search can be sent without one.
         */
        data class OnSearch(
            val queryString: String,
            val first: Int,
            val after: String?
        ) : Event()

        data class GetRecommendedVideos(val count: Int) : Event()
        data class GetRecommendedVideosWatchNext(val count: Int) : Event()
        /**
         * When count is omitted it is 6.
         */
        data class GetSuggestedVideos(val count: Int = 6) : Event()
        data class OnNavigatedToResult(val navigatedToResult: Boolean) : Event()
        data class ChangeSearchText(val newText: String) : Event()

        /**
         * These events carry no data, so each is a single shared instance.
         */
        object ResetSearchState : Event()
        object LoadMore : Event()
    }

    /**
     * A plain class, not a data class, so two instances with the same text are not equal.
     */
    class SearchTextState(val text: String) : UiState

    sealed class SearchNavigatedToResultState : UiState {
        object Idle : SearchNavigatedToResultState()
        object Success : SearchNavigatedToResultState()
    }

    sealed class SearchResultState : UiState {
        object Idle : SearchResultState()
        object Loading : SearchResultState()
        /**
         * The query and pagination flag let a consumer tell whether the data belongs to a new
         * query or extends earlier results.
         */
        data class Success(
            val data: SearchVideosDto,
            val searchQuery: String,
            val responseIsFromPagination: Boolean
        ) : SearchResultState()
    }

    sealed class RecommendedState : UiState {
        object Idle : RecommendedState()
        object Loading : RecommendedState()
        data class Success(val data: RecommendedVideosDto) : RecommendedState()
    }

    // Success no guarda data.
    sealed class RecommendedStateWatchNext : UiState {
        object Idle : RecommendedStateWatchNext()
        object Loading : RecommendedStateWatchNext()
        object Success : RecommendedStateWatchNext()
    }

    sealed class SuggestedState : UiState {
        object Idle : SuggestedState()
        object Loading : SuggestedState()
        data class Success(val data: RecommendedVideosDto) : SuggestedState()
    }

    /**
     * Each message is nullable, so an error can arrive without text.
     */
    sealed class Effect : UiEffect {
        data class SearchError(val message: String?) : Effect()
        data class RecommendedVideoError(val message: String?) : Effect()
        data class RecommendedVideoWatchNextError(val message: String?) : Effect()
        data class SuggestedSearchError(val message: String?) : Effect()
    }
}
