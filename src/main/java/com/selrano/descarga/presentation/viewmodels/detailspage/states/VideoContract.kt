/*
 * Defines the messages exchanged around a video view model, grouped as nested types of an
 * otherwise empty holder class. Event subclasses are requests, and most of them carry an id and a
 * TrackingSectionInput. Effect subclasses report errors, each with a nullable message. The
 * remaining sealed hierarchies are independent states, one per kind of data, so each can be in its
 * own phase at the same time. Because every hierarchy is sealed, a `when` over it can be
 * exhaustive.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage.states

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.presentation.base.UiEffect
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState

class VideoContract {

    sealed class Event : UiEvent {
        /**
         * shouldFetch defaults to true and paginated to false, so callers pass them only to change
         * that behaviour; the same defaults recur in the season and similar-video events.
         */
        data class GetVideoByID(
            val videoId: String,
            val shouldFetch: Boolean = true,
            val trackingSectionInput: TrackingSectionInput,
            val paginated: Boolean? = false
        ) : Event()

        /**
         * seriesId and seasonId are nullable here, unlike the String ids of the video events, and
         * after defaults to null.
         */
        data class GetSeasonByID(
            val seriesId: String?,
            val seasonId: String?,
            val shouldFetch: Boolean = true,
            val trackingSectionInput: TrackingSectionInput,
            val after: String? = null,
            val paginated: Boolean? = false
        ) : Event()

        data class GetEpisodesIdsBySeriesID(
            val seriesId: String?,
            val trackingSectionInput: TrackingSectionInput
        ) : Event()

        /**
         * Unlike the other requests, this one takes the whole current series as a VideoDto plus
         * the current episode id, not just ids.
         */
        data class GetNextEpisode(
            val currentSerie: VideoDto,
            val currentEpisodeId: String,
            val trackingSectionInput: TrackingSectionInput
        ) : Event()

        data class GetSimilarVideos(
            val videoId: String,
            val shouldFetch: Boolean = true,
            val trackingSectionInput: TrackingSectionInput
        ) : Event()

        data class GetExtraVideos(
            val videoId: String,
            val count: Int,
            val trackingSectionInput: TrackingSectionInput
        ) : Event()

        data class GetUpNextVideo(
            val videoId: String,
            val trackingSectionInput: TrackingSectionInput
        ) : Event()

        data class GetBidLinks(val bidLink: BidLinksRequestDto) : Event()

        /**
         * These reset requests are singleton objects with no data, so each instance is equal only
         * to itself.
         */
        object ResetVideoState : Event()

        object ResetNextEpisodeState : Event()
    }

    /**
     * message is open in the base and overridden by every subclass, so code can read message from
     * any Effect without matching its type, and the data class equals and toString include it.
     */
    sealed class Effect(open val message: String?) : UiEffect {
        data class GetVideoByIDScreenError(override val message: String?) : Effect(message)
        data class GetSeasonByIDScreenError(override val message: String?) : Effect(message)
        data class GetSeasonByIDNextPageError(override val message: String?) : Effect(message)
        data class GetEpisodesIdsBySeriesIdError(override val message: String?) : Effect(message)
        data class GetExtraVideosError(override val message: String?) : Effect(message)
        data class GetUpNextVideoError(override val message: String?) : Effect(message)
    }

    sealed class VideoScreenState : UiState {
        object Idle : VideoScreenState()
        /**
         * Loading may hold a VideoDto, null by default, while Success always requires one.
         */
        data class Loading(val data: VideoDto? = null) : VideoScreenState()
        data class Success(val data: VideoDto) : VideoScreenState()
    }

    sealed class EpisodesIdsBySeriesIdState : UiState {
        object Idle : EpisodesIdsBySeriesIdState()
        object Loading : EpisodesIdsBySeriesIdState()
        data class Success(val data: VideoDto) : EpisodesIdsBySeriesIdState()
    }

    sealed class SimilarVideosState : UiState {
        object Idle : SimilarVideosState()
        /**
         * parentVideoId appears in both Loading and Success, tying each list to the video it was
         * requested for.
         */
        data class Loading(
            val parentVideoId: String,
            val data: List<VideoDto>? = null
        ) : SimilarVideosState()

        data class Success(
            val parentVideoId: String,
            val data: List<VideoDto>
        ) : SimilarVideosState()
    }

    sealed class ExtraVideosState : UiState {
        object Idle : ExtraVideosState()
        data class Loading(val data: List<VideoDto>? = null) : ExtraVideosState()
        data class Success(val data: List<VideoDto>) : ExtraVideosState()
    }

    sealed class UpNextVideoState : UiState {
        object Idle : UpNextVideoState()
        data class Loading(val data: List<VideoDto>? = null) : UpNextVideoState()
        data class Success(val data: List<VideoDto>) : UpNextVideoState()
        /**
         * Besides the usual phases, this state can hold a single VideoDto instead of a list.
         */
        data class VideoReadyToStart(val data: VideoDto) : UpNextVideoState()
    }

    sealed class SeasonByIdState : UiState {
        object Idle : SeasonByIdState()
        object Loading : SeasonByIdState()
        /**
         * Success carries no data; episode lists and the SeasonDto are held by the two hierarchies
         * below.
         */
        object Success : SeasonByIdState()
    }

    sealed class SeasonEpisodesState : UiState {
        object Idle : SeasonEpisodesState()
        object Loading : SeasonEpisodesState()
        /**
         * Both fields are var, so holders can reassign them after construction, and data class
         * equality and hashCode follow their current values.
         */
        data class Success(
            var list: List<VideoDto>,
            var seasonDto: SeasonDto? = null
        ) : SeasonEpisodesState()
    }

    sealed class SeasonEpisodesNextPageState : UiState {
        object Idle : SeasonEpisodesNextPageState()
        object Loading : SeasonEpisodesNextPageState()
        data class Success(
            var seasonDto: SeasonDto? = null
        ) : SeasonEpisodesNextPageState()
    }

    /**
     * There is no Loading phase here. Success and Blocked both allow a null episode, and Error
     * carries a non-null message.
     */
    sealed class NextEpisodeState : UiState {
        object Idle : NextEpisodeState()

        data class Success(
            val episode: VideoDto?
        ) : NextEpisodeState()

        data class Blocked(
            val episode: VideoDto?,
            val id: String?,
            val reason: String? = ""
        ) : NextEpisodeState()

        data class Error(
            val message: String
        ) : NextEpisodeState()
    }
}
