/*
 * Defines the continue-watching screen's UI contract as nested sealed hierarchies: several UiState
 * families, one UiEvent family and one UiEffect family. Every variant is an immutable singleton
 * object or data class. ContinueWatchingState variants that hold a list expose it twice, as their
 * own data property and through the base class's shared _data field. The outer class has no
 * members and only groups the nested types.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching.states

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class ContinueWatchingScreenContract {
    /**
     * Base for the main list's states. _data mirrors the list of the subtype being built, so the
     * current list can be read without matching every case. It is null for Idle, for Loading or
     * LoadingEpisodes built without a list, and for GetSeriesSuccess.
     */
    sealed class ContinueWatchingState private constructor(
        val _data: List<VideoDto>? = null
    ): UiState {
        // A single series item is not kept as list data
        private constructor(data: VideoDto) : this()

        object Idle: ContinueWatchingState(null)

        data class Loading(
            val data: List<VideoDto>? = null
        ): ContinueWatchingState(data)

        data class LoadingEpisodes(
            val data: List<VideoDto>? = null
        ): ContinueWatchingState(data)

        /**
         * Success and SuccessAddMore have identical fields, so only the subtype tells them apart.
         * pageInfoDto may be null in both.
         */
        data class Success(
            val data: List<VideoDto>,
            val pageInfoDto: PageInfoDto? = null
        ) : ContinueWatchingState(data)
        
        data class SuccessAddMore(
            val data: List<VideoDto>,
            val pageInfoDto: PageInfoDto? = null
        ) : ContinueWatchingState(data)

        /**
         * Passing a single VideoDto selects the secondary constructor, so _data is null here even
         * though data is never null.
         */
        data class GetSeriesSuccess(
            val data: VideoDto
        ) : ContinueWatchingState(data)

        data class GetEpisodesSuccess(
            val data: List<VideoDto>,
        ) : ContinueWatchingState(data)

        data class GetExtrasSuccess(
            val data: List<VideoDto>,
        ) : ContinueWatchingState(data)
    }

    /**
     * The episodes and extras families do not extend ContinueWatchingState and have no _data.
     * Their Loading variant may carry a list or null.
     */
    sealed class CWEpisodesState() : UiState {
        object Idle: CWEpisodesState()

        data class Loading(
            val data: List<VideoDto>? = null
        ): CWEpisodesState()

        data class Success(
            val data: List<VideoDto>,
        ) : CWEpisodesState()
    }

    sealed class CWExtrasState(): UiState {
        object Idle: CWExtrasState()

        data class Loading(
            val data: List<VideoDto>? = null
        ): CWExtrasState()

        data class Success(
            val data: List<VideoDto>,
        ) : CWExtrasState()
    }

    /**
     * These outcomes carry no payload, and each is a singleton object, so equality checks compare
     * identity.
     */
    sealed class PlaySessionState(): UiState {
        object Idle: PlaySessionState()

        object Success : PlaySessionState()

        object UpdateSuccess : PlaySessionState()

        object UpdateError : PlaySessionState()

        object Error : PlaySessionState()
    }

    /**
     * Success wraps a Boolean status, so a finished call can still report false. Error always
     * carries a non-null message.
     */
    sealed class RemoveContinueWatchingItemFromApi(): UiState {
        object Idle: RemoveContinueWatchingItemFromApi()
        object Loading: RemoveContinueWatchingItemFromApi()
        data class Success(
            val status: Boolean
        ) : RemoveContinueWatchingItemFromApi()

        data class Error(
            val errorMessage: String
        ) : RemoveContinueWatchingItemFromApi()
    }

    sealed class Event: UiEvent {
        data class LoadContinueWatching(
            val count: Int,
            val trackingSection: TrackingSectionInput
        ): Event()

        data class LoadMoreContinueWatching(
            val after: String,
            val fullLength: Int?
        ): Event()

        data class LoadContinueWatchingEpisodes(
            val seriesId: String?
        ): Event()

        data class LoadContinueWatchingExtras(
            val parentId: String?
        ): Event()

        data class LoadEpisodesCWProgress(
            val episodes: List<VideoDto>
        ): Event()

        data class LoadToWatchNextRecommended(
            val videos: List<VideoDto>
        ): Event()

        data class SaveContinueWatching(
            val videoId: String,
            val newPosition: Int
        ): Event()
        /**
         * seriesId defaults to an empty string rather than null, so omitting it and passing null
         * explicitly produce unequal events.
         */
        data class RemoveContinueWatching(
            val videoId: String,
            val seriesId: String? = ""
        ): Event()

        data class GetSeriesByID(
            val seriesId: String
        ): Event()

        data class UpdateEpisodePlaySession(
            val nextEpisodeMediaId: String? = null
        ): Event()
        object  StartPlaySession: Event()
        object ClearContinueWatchingDB: Event()
        object OnConsumedContinueWatchingEvent: Event()
    }

    /**
     * The five error variants each carry a nullable message. Removed carries the content id
     * together with a nullable series id.
     */
    sealed class Effect: UiEffect {
        object Saved: Effect()

        data class Removed(
            val contentId: String,
            val seriesId: String?
        ): Effect()

        data class LoadContinueWatchingError(
            val message: String?
        ): Effect()

        data class SaveError(
            val message: String?
        ): Effect()

        data class GetSeriesError(
            val message: String?
        ): Effect()

        data class GetEpisodesError(
            val message: String?
        ): Effect()

        data class GetExtrasError(
            val message: String?
        ): Effect()
    }
}
