/*
 * Loads everything a video details screen shows and keeps one observable state per request type:
 * the video, its season pages, similar, extra and up-next videos, the series' episode ids and the
 * next episode. Events from the screen arrive through invokeEvent or handleEvent, and each one
 * starts a coroutine that runs a use case and passes its flow to a dedicated collector that writes
 * the matching state. Some requests read state written by earlier ones. Season loading needs video
 * data already in the video state, and next-episode lookup uses the episode-id list when one has
 * been loaded.
 */
package com.selrano.descarga.presentation.viewmodels.detailspage

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.usecases.GetEpisodesIdsBySeriesIsUseCase
import com.selrano.descarga.domain.usecases.GetExtraVideosUseCase
import com.selrano.descarga.domain.usecases.GetSeasonByIdUseCase
import com.selrano.descarga.domain.usecases.GetSimilarVideosUseCase
import com.selrano.descarga.domain.usecases.GetUpNextVideoUseCase
import com.selrano.descarga.domain.usecases.GetVideoByIdUseCase
import com.selrano.descarga.domain.usecases.GetVideoStreamByIdUseCase
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.detailspage.pagination.EpisodesPaginationResolver
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

class VideoViewModel(
    private val getVideoStreamByIdUseCase: GetVideoStreamByIdUseCase,
    val getVideoByIdUseCase: GetVideoByIdUseCase,
    private val getSeasonByIdUseCase: GetSeasonByIdUseCase,
    private val getSimilarVideosUseCase: GetSimilarVideosUseCase,
    private val getEpisodesIdsBySeriesIsUseCase: GetEpisodesIdsBySeriesIsUseCase,
    private val getExtraVideosUseCase: GetExtraVideosUseCase,
    private val getUpNextVideoUseCase: GetUpNextVideoUseCase,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModelNew<VideoContract.Event, UiState, VideoContract.Effect>(),
    EpisodesPaginationResolver {

    /**
     * Holds one Idle entry per state type. The lookups below find a state by its type with
     * firstOrNull, so each type should appear only once.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            VideoContract.VideoScreenState.Idle,
            VideoContract.SeasonByIdState.Idle,
            VideoContract.NextEpisodeState.Idle,
            VideoContract.SimilarVideosState.Idle,
            VideoContract.ExtraVideosState.Idle,
            VideoContract.EpisodesIdsBySeriesIdState.Idle,
            VideoContract.SeasonEpisodesState.Idle,
            VideoContract.UpNextVideoState.Idle,
            VideoContract.SeasonEpisodesNextPageState.Idle
        )
    }

    /**
     * Video data is available while the state is Loading as well as after Success. Idle, Error and
     * a missing video state all give null, which makes season loading do nothing.
     */
    private fun getVideoStateData(): VideoDto? {
        val videoState = stateFlows.firstOrNull { it.value is VideoContract.VideoScreenState }
            ?.value as? VideoContract.VideoScreenState
        return when (videoState) {
            is VideoContract.VideoScreenState.Loading -> {
                videoState.data
            }
            is VideoContract.VideoScreenState.Success -> {
                videoState.data
            }
            else -> null
        }
    }

    /**
     * Dispatches each contract event to its loader. Reset events put their state back to Idle so
     * the screen can request it again.
     */
    override fun handleEvent(event: VideoContract.Event) {
        when (event) {
            is VideoContract.Event.GetVideoByID -> {
                // Similar videos are requested before the video itself, but both run in separate
                // coroutines, so their results can arrive in either order. The similar-videos
                // request is skipped unless that state is still Idle.
                getSimilarVideos(event.videoId, event.trackingSectionInput)
                getVideoById(
                    videoId = event.videoId,
                    shouldFetch = event.shouldFetch,
                    trackingSectionInput = event.trackingSectionInput,
                    after = null,
                    paginated = event.paginated
                )
            }
            is VideoContract.Event.GetSeasonByID -> {
                // A null or empty cursor means the first page of the season, which is merged with
                // the current video. Any other cursor asks for the following page, handled by its
                // own collector.
                if (event.after.isNullOrEmpty()) {
                    getSeasonById(
                        seriesId = event.seriesId,
                        seasonId = event.seasonId,
                        shouldFetch = event.shouldFetch,
                        trackingSectionInput = event.trackingSectionInput,
                        after = event.after,
                        paginated = event.paginated
                    )
                } else {
                    getSeasonByIdNextPage(
                        seriesId = event.seriesId,
                        seasonId = event.seasonId,
                        shouldFetch = event.shouldFetch,
                        trackingSectionInput = event.trackingSectionInput,
                        after = event.after
                    )
                }
            }
            is VideoContract.Event.GetEpisodesIdsBySeriesID -> {
                getEpisodesIdsBySeriesId(event.seriesId, event.trackingSectionInput)
            }
            is VideoContract.Event.GetNextEpisode -> {
                getNextEpisodeFromSeries(
                    event.currentSerie,
                    event.currentEpisodeId,
                    event.trackingSectionInput
                )
            }
            is VideoContract.Event.GetSimilarVideos -> {
                getSimilarVideos(event.videoId, event.trackingSectionInput)
            }
            is VideoContract.Event.GetExtraVideos -> {
                getExtraVideos(
                    event.videoId,
                    event.count,
                    event.trackingSectionInput
                )
            }
            is VideoContract.Event.GetUpNextVideo -> {
                getUpNextVideo(event.videoId, event.trackingSectionInput)
            }
            is VideoContract.Event.ResetVideoState -> {
                setState(VideoContract.VideoScreenState.Idle)
            }
            is VideoContract.Event.ResetNextEpisodeState -> {
                setState(VideoContract.NextEpisodeState.Idle)
            }
            // Bid links are fetched by the player's view model (GetBidLinkParams); nothing sends
            // this one to the details screen
            is VideoContract.Event.GetBidLinks -> Unit
        }
    }

    /**
     * Invokes the use case that loads the video by id
     */
    internal fun getVideoById(
        videoId: String,
        shouldFetch: Boolean = true,
        trackingSectionInput: TrackingSectionInput,
        after: String? = null,
        paginated: Boolean? = false
    ) {
        // Runs on viewModelScope, so collection stops when the view model is cleared.
        // VideoViewModelGetVideoByIdClosure1x1 receives every emission of the use case flow.
        viewModelScope.launch {
            getVideoByIdUseCase.execute(
                GetVideoByIdUseCase.Params(
                    id = videoId,
                    shouldFetch = shouldFetch,
                    trackingSectionInput = trackingSectionInput,
                    after = after,
                    paginated = paginated
                )
            )
                .collect(VideoViewModelGetVideoByIdClosure1x1(this@VideoViewModel))
        }
    }

    private fun getSimilarVideos(
        videoId: String,
        trackingSectionInput: TrackingSectionInput,
    ) {
        // Fetches at most once until the state is reset: any value other than Idle returns early,
        // and so does the case where no similar-videos state exists, since null is not Idle.
        if (stateFlows.firstOrNull { it.value is VideoContract.SimilarVideosState }?.value != VideoContract.SimilarVideosState.Idle) {
            return
        }
        viewModelScope.launch {
            getSimilarVideosUseCase.execute(
                GetSimilarVideosUseCase.Params(
                    id = videoId,
                    trackingSectionInput = trackingSectionInput
                )
            ).collect(VideoViewModelGetSimilarVideosClosure1x1(this@VideoViewModel, videoId = videoId))
        }
    }

    private fun getEpisodesIdsBySeriesId(
        seriesId: String?,
        trackingSectionInput: TrackingSectionInput,
    ) {
        // A null or empty series id starts no request, and the episode-ids state stays as it was.
        if (seriesId.isNullOrEmpty()) return
        viewModelScope.launch {
            getEpisodesIdsBySeriesIsUseCase.execute(
                GetEpisodesIdsBySeriesIsUseCase.Params(
                    id = seriesId,
                    trackingSectionInput = trackingSectionInput
                )
            ).collect(VideoViewModelGetEpisodesIdsBySeriesIdClosure1x1(this@VideoViewModel))
        }
    }

    private fun getSeasonById(
        seriesId: String?,
        seasonId: String?,
        shouldFetch: Boolean = true,
        trackingSectionInput: TrackingSectionInput,
        after: String?,
        paginated: Boolean? = false
    ) {
        // Returns at once when no video data is loaded. The snapshot taken here is the one handed
        // to SeasonByIdCollector, even if the video state changes before the season arrives.
        val video = getVideoStateData() ?: return
        // Fetches only when both ids are present and video.seasonHasEpisodes(seasonId) is false.
        // When it is true, the season is left as it is and no state changes.
        if (!seasonId.isNullOrEmpty() && !seriesId.isNullOrEmpty() && !video.seasonHasEpisodes(
                seasonId
            )
        ) {
            viewModelScope.launch {
                getSeasonByIdUseCase.execute(
                    GetSeasonByIdUseCase.Params(
                        seriesId = seriesId,
                        seasonId = seasonId,
                        shouldFetch = shouldFetch,
                        trackingSectionInput = trackingSectionInput,
                        after = after,
                        paginated = paginated,
                    )
                ).collect(
                    SeasonByIdCollector(
                        this@VideoViewModel,
                        video,
                        trackingSectionInput,
                        paginated
                    )
                )
            }
        }
    }

    /**
     * Invoke use case to get season episodes with episodes pagination parameters
     */
    private fun getSeasonByIdNextPage(
        seriesId: String?,
        seasonId: String?,
        shouldFetch: Boolean = true,
        trackingSectionInput: TrackingSectionInput,
        after: String?,
    ) {
        // All three values must be present. An empty cursor would otherwise request the first page
        // again while being marked as paginated.
        if (!seasonId.isNullOrEmpty() && !seriesId.isNullOrEmpty() && !after.isNullOrEmpty()) {
            viewModelScope.launch {
                getSeasonByIdUseCase.execute(
                    GetSeasonByIdUseCase.Params(
                        seriesId = seriesId,
                        seasonId = seasonId,
                        shouldFetch = shouldFetch,
                        trackingSectionInput = trackingSectionInput,
                        after = after,
                        paginated = true
                    )
                ).collect(
                    SeasonByIdNextPageCollector(this@VideoViewModel)
                )
            }
        }
    }

    /**
     * Created the first time a next-episode lookup runs. It uses the injected dispatcher and a
     * SupervisorJob, so a failing lookup does not cancel other lookups launched in it, and its
     * lifetime is separate from viewModelScope.
     */
    private val attachedScope: CoroutineScope by lazy { createCoroutineScope() }

    private fun createCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    private fun getNextEpisodeFromSeries(
        currentSeries: VideoDto,
        currentEpisodeId: String?,
        trackingSectionInput: TrackingSectionInput,
    ) {
        // Decides the next episode in one of two ways. It uses the flat list of series episode ids
        // when one is loaded, and otherwise searches the seasons already inside currentSeries.
        attachedScope.launch {
            val episodesIdsBySeriesState = stateFlows.firstOrNull {
                it.value is VideoContract.EpisodesIdsBySeriesIdState
            }?.value as? VideoContract.EpisodesIdsBySeriesIdState

            var currentEpisodeIndex = -1
            var currentSeasonIndex = -1
            var newEpisode: VideoDto?

            val episodesIds = arrayListOf<String>()

            // Flattens the episodes of every season, in season order, into one list. Episodes with
            // a null id add an empty string here.
            if (episodesIdsBySeriesState is VideoContract.EpisodesIdsBySeriesIdState.Success && episodesIdsBySeriesState.data.getSeasons().isNotEmpty()) {
                episodesIdsBySeriesState.data.getSeasons().forEach { data ->
                    val ids = data.episodes?.map { it.id ?: "" } ?: emptyList()
                    episodesIds.addAll(ids)
                }
            }

            // The list is filtered in place by the predicate
            // VideoViewModelGetNextEpisodeFromSeriesClosure1x2 before its size decides which path
            // is taken.
            episodesIds.removeAll(VideoViewModelGetNextEpisodeFromSeriesClosure1x2)

            // With seasons [[a, b], [c, d]] and current episode c, the search stops at season
            // index 1 with episode index 0. It then asks getNearbyEpisodeByIndex for (1, 1), whose
            // result, possibly null, becomes the Success value. indexOfFirst stops at the first
            // matching season, so currentEpisodeIndex keeps the position found in that season.
            if (episodesIds.isEmpty()) {
                // Without a list of episode ids, locate the current episode within the loaded seasons
                currentSeasonIndex = currentSeries.getSeasons().indexOfFirst { season ->
                    currentEpisodeIndex =
                        season.episodes?.indexOfFirst { it.id == currentEpisodeId } ?: -1
                    currentEpisodeIndex >= 0
                }

                // When no season contains the episode, or there are no seasons, at least one index
                // stays negative and the error key is published instead.
                if (currentEpisodeIndex >= 0 && currentSeasonIndex >= 0) {
                    newEpisode = currentSeries.getNearbyEpisodeByIndex(
                        currentEpisodeIndex + 1,
                        currentSeasonIndex
                    )
                    setState(VideoContract.NextEpisodeState.Success(newEpisode))
                } else {
                    setState(VideoContract.NextEpisodeState.Error(CURRENT_EPISODE_NOT_FOUND))
                }
            } else {
                // With ids [e1, e2, e3] and current e2, the next index is 2, or 0 for a
                // reverse-ordered series. It is then range-checked before use.
                val nextEpisodeIndex = getNextEpisodeIndex(
                    currentSeries,
                    episodesIds,
                    currentEpisodeId
                )
                if (nextEpisodeIndex < episodesIds.size && nextEpisodeIndex >= 0) {
                    // The episode fetch itself runs on viewModelScope through
                    // VideoViewModelGetNextEpisodeFromSeriesClosure1x3, which gets the filtered id
                    // list and the chosen index.
                    viewModelScope.launch(
                        block = VideoViewModelGetNextEpisodeFromSeriesClosure1x3(
                            this@VideoViewModel,
                            episodesIds,
                            nextEpisodeIndex,
                            trackingSectionInput
                        )
                    )
                } else {
                    // An index outside the list, past the end or below zero, is published as
                    // Success with null rather than as an error.
                    setState(VideoContract.NextEpisodeState.Success(null))
                }
            }
        }
    }

    /**
     * Moves one step forward in the id list, or one step back when the series data says its order
     * is reversed. A missing flag counts as normal order.
     */
    private fun getNextEpisodeIndex(
        currentSeries: VideoDto,
        episodesIds: List<String>,
        currentEpisodeId: String?
    ): Int {
        val hasReverseOrder = currentSeries.videoTypeData?.asVideoTypeSeriesData?.hasReverseOrder
        // Gives -1 when the current id is not in the list. Normal order then yields 0, the first
        // id, and reverse order yields -2, which the caller treats as no next episode.
        val currentEpisodeIndex = episodesIds.indexOfFirst {
            it == currentEpisodeId
        }
        return when (hasReverseOrder) {
            false -> currentEpisodeIndex + 1
            true -> currentEpisodeIndex - 1
            null -> currentEpisodeIndex + 1
        }
    }

    /**
     * The requested count goes to the use case unchanged. VideoViewModelGetExtraVideosClosure1x1
     * handles every emission.
     */
    private fun getExtraVideos(id: String, count: Int, trackingSectionInput: TrackingSectionInput) {
        viewModelScope.launch {
            getExtraVideosUseCase.execute(
                GetExtraVideosUseCase.Params(
                    id,
                    count,
                    trackingSectionInput
                )
            ).collect(VideoViewModelGetExtraVideosClosure1x1(this@VideoViewModel))
        }
    }

    /**
     * Starts a request each time it is called, with no Idle guard, unlike similar videos.
     * VideoViewModelGetUpNextVideoClosure1x1 handles every emission.
     */
    private fun getUpNextVideo(id: String, trackingSectionInput: TrackingSectionInput) {
        viewModelScope.launch {
            getUpNextVideoUseCase.execute(
                GetUpNextVideoUseCase.Params(
                    id,
                    trackingSectionInput
                )
            ).collect(VideoViewModelGetUpNextVideoClosure1x1(this@VideoViewModel))
        }
    }

    /**
     * The cast throws ClassCastException for any UiEvent that is not a VideoContract.Event.
     */
    override fun invokeEvent(event: UiEvent) {
        setEvent(event as VideoContract.Event)
    }

    companion object {
        /**
         * Error key published when the current episode cannot be found in the loaded seasons.
         */
        const val CURRENT_EPISODE_NOT_FOUND = "current_episode_not_found"
    }
}
