/*
 * Runs the continue-watching screen. It keeps the list of partly watched videos either in a local
 * store or, for signed-in users with the feature on, in a remote play-session API, and
 * shouldUseApiCW picks the path on every call. Events come in through handleEvent and each starts
 * a coroutine on viewModelScope; results reach the screen through setState and setEffect, mostly
 * inside the collector objects passed to each flow. cwHashSet and videoProgressMap are in-memory
 * caches that these coroutines share, while selectedVideo, lastSavedPosition and currentSession
 * describe the current playback. LoadContinueWatching must come before LoadMoreContinueWatching,
 * because it stores the tracking section that paging needs.
 */
package com.selrano.descarga.presentation.viewmodels.continue_watching

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.WatchNextChannelDelegate
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.continue_watching.PlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.VideoPlaySessionDto
import com.selrano.descarga.domain.dtos.continue_watching.isExpired
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.ContinuePlaySessionUseCase
import com.selrano.descarga.domain.usecases.GetContinueWatchingCarouselUseCase
import com.selrano.descarga.domain.usecases.GetContinueWatchingEpisodesUseCase
import com.selrano.descarga.domain.usecases.GetContinueWatchingExtrasUseCase
import com.selrano.descarga.domain.usecases.GetContinueWatchingUseCase
import com.selrano.descarga.domain.usecases.GetCurrentEpisodeBySeriesIdUseCase
import com.selrano.descarga.domain.usecases.GetProfileMediaStatusByIdUseCase
import com.selrano.descarga.domain.usecases.GetSeriesUseCase
import com.selrano.descarga.domain.usecases.LoadMoreContinueWatchingCarouselUseCase
import com.selrano.descarga.domain.usecases.RemoveAllFromContinueWatchingUseCase
import com.selrano.descarga.domain.usecases.RemoveContentFromContinueWatchingByIdUseCase
import com.selrano.descarga.domain.usecases.RemoveContinueWatchingUseCase
import com.selrano.descarga.domain.usecases.StartPlaySessionUseCase
import com.selrano.descarga.domain.usecases.UpdateContinueWatchingUseCase
import com.selrano.descarga.domain.usecases.UpdateSeriesUseCase
import com.selrano.descarga.domain.usecases.UploadContinueWatchingUseCase
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiEvent
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.CWEpisodesState
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.CWExtrasState
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.ContinueWatchingState
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.Effect
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.Event
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.PlaySessionState
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract.RemoveContinueWatchingItemFromApi
import com.selrano.descarga.presentation.viewmodels.vod.paginator.ContinueWatchingPaginationResolver
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Builds on the base view model's event, state and effect flow. Through VideoProgressDelegate it
 * gives per-video percent progress, and through ContinueWatchingPaginationResolver it can take
 * paging events from outside.
 */
class ContinueWatchingViewModel(
    private val updateContinueWatchingUseCase: UpdateContinueWatchingUseCase,
    private val updateSeriesUseCase: UpdateSeriesUseCase,
    internal val getSeriesUseCase: GetSeriesUseCase,
    private val getContinueWatchingUseCase: GetContinueWatchingUseCase,
    private val getContinueWatchingEpisodesUseCase: GetContinueWatchingEpisodesUseCase,
    private val getContinueWatchingExtrasUseCase: GetContinueWatchingExtrasUseCase,
    private val removeContinueWatchingUseCase: RemoveContinueWatchingUseCase,
    internal val preferencesRepository: UserPreferencesRepository,
    internal val userPreferences: UserPreferences,
    private val continuePlaySessionUseCase: ContinuePlaySessionUseCase,
    private val startPlaySessionUseCase: StartPlaySessionUseCase,
    private val removeAllFromContinueWatchingUseCase: RemoveAllFromContinueWatchingUseCase,
    private val featureHelperDelegate: FeatureHelperDelegate,
    internal val continueWatchingCarouselUseCase: GetContinueWatchingCarouselUseCase,
    private val getCurrentEpisodeBySeriesIdUseCase: GetCurrentEpisodeBySeriesIdUseCase,
    private val profileMediaStatusByIdUseCase: GetProfileMediaStatusByIdUseCase,
    private val removeVideoByIdUseCase: RemoveContentFromContinueWatchingByIdUseCase,
    private val uploadContinueWatchingUseCase: UploadContinueWatchingUseCase,
    internal val loadMoreContinueWatchingCarouselUseCase: LoadMoreContinueWatchingCarouselUseCase,
    internal val watchNextChannelDelegate: WatchNextChannelDelegate,
) : BaseViewModelNew<Event, UiState, Effect>(), VideoProgressDelegate, ContinueWatchingPaginationResolver {

    // Set as a side effect of every shouldSaveProgress call. It holds the result of the last
    // threshold check.
    var wasContinueWatchingUpdated = false
    // Remote play session used for heartbeats. sendContinuePlaySession starts a new one when this
    // is null or expired.
    var currentSession: PlaySessionDto? = null
    private var selectedVideo: VideoDto? = null
    // Playback position in milliseconds at the last save. shouldSaveProgress measures its delta
    // from this value.
    var lastSavedPosition = 0

    // Stored by LoadContinueWatching and reused by LoadMoreContinueWatching, which carries no
    // section of its own.
    private var currentTrackingSection: TrackingSectionInput? = null

    // Positions in milliseconds, keyed by media id and, for episodes, also by series id. Read by
    // getVideoProgress in API mode.
    private val videoProgressMap: MutableMap<String, Long> = mutableMapOf()
    // Cache of continue-watching videos by video id. mutableMapOf keeps insertion order, and
    // getVideoFromSeries relies on that order.
    internal val cwHashSet: MutableMap<String, VideoDto> = mutableMapOf()
    internal val episodesMap: MutableMap<String, VideoDto> = mutableMapOf()
    // Its id and title go to the local continue-watching request. Both fall back to empty strings
    // while this is unset.
    var carouselMetadata: CarouselMetadata? = null
        private set
    // Set while a pending local-to-remote sync runs, so that syncAndLoadContinueWatching does not
    // start a second one.
    internal var uploadCWProcessing: Boolean = false

    // The carousel load under way: a newer one replaces it, as the loads share cwHashSet (each
    // clears and refills it, so an older one's statuses went to the newer one's videos and it
    // showed its own without their positions).
    private var carouselContentJob: Job? = null

    private var nextEpisodeId: String? = null

    fun setCarouselMetadata(newCarouselMetadata: CarouselMetadata) {
        carouselMetadata = newCarouselMetadata
    }

    private fun setSelectedVideo(video: VideoDto?) {
        selectedVideo = video
        // Clears first and then sets the resume point (0 for a null video), so heartbeat deltas
        // start from where playback resumes.
        clearLastSavedPosition()
        updateLastSavedPosition(video?.videoPosition ?: 0)
        setState(ContinueWatchingState.Idle)
    }

    // One idle state per sub-state type, so each section of the screen starts in a known state.
    override fun getInitialStates(): List<UiState> {
        return listOf(
            ContinueWatchingState.Idle,
            CWEpisodesState.Idle,
            CWExtrasState.Idle,
            PlaySessionState.Idle,
            RemoveContinueWatchingItemFromApi.Idle
        )
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadContinueWatching -> {
                // Must be saved before loading, because later load-more events read it.
                currentTrackingSection = event.trackingSection
                loadContinueWatching(trackingSection = event.trackingSection)
            }
            is Event.LoadMoreContinueWatching -> loadMoreContinueWatching(
                trackingSection = currentTrackingSection,
                after = event.after,
                fullLength = event.fullLength,
            )
            is Event.GetSeriesByID -> getSeriesById(event.seriesId)
            is Event.SaveContinueWatching -> saveToContinueWatching(event.videoId, event.newPosition)
            is Event.RemoveContinueWatching -> {
                removeFromContinueWatching(videoId = event.videoId, seriesId = event.seriesId)
            }
            is Event.LoadContinueWatchingEpisodes -> event.seriesId?.let {
                loadContinueWatchingEpisodes(
                    it
                )
            }
            is Event.LoadContinueWatchingExtras -> event.parentId?.let {
                loadContinueWatchingExtras(
                    it
                )
            }
            is Event.LoadEpisodesCWProgress -> {
                // An empty episode list starts no status request.
                if (event.episodes.isNotEmpty()) getProfileMediaStatusByIds(event.episodes)
            }
            is Event.LoadToWatchNextRecommended -> addToWatchNextRecommended(event.videos)
            is Event.StartPlaySession -> startPlaySession()
            is Event.UpdateEpisodePlaySession -> {
                nextEpisodeId = event.nextEpisodeMediaId
            }
            is Event.OnConsumedContinueWatchingEvent -> onConsumedCWEvent()
            is Event.ClearContinueWatchingDB -> viewModelScope.launch {
                cleanContinueWatchingDB()
            }
            else -> {}
        }
    }

    // Puts the list state back to Idle 3 seconds after the screen consumes an event. The job is
    // not cancelled if another event follows.
    private fun onConsumedCWEvent() {
        viewModelScope.launch {
            delay(3000)
            setState(ContinueWatchingState.Idle)
        }
    }

    // Runs as a launched coroutine. It first drops other episodes of the selected video's series,
    // then writes the new position, and hands position, onComplete and videoId to the result
    // collector.
    fun saveToContinueWatching(
        videoId: String,
        position: Int,
        completed: Boolean? = false,
        onComplete: () -> Unit = ContinueWatchingViewModelSaveToContinueWatchingClosure
    ) {
        viewModelScope.launch {
            // Starts removals for sibling episodes before the update, so one series keeps a single
            // episode entry.
            removeSeriesDuplicates(videoId)

            val params = UpdateContinueWatchingUseCase.Params(videoId, position, completed)
            updateContinueWatchingUseCase.buildRequest(params)
                .catch(ContinueWatchingViewModelSaveToContinueWatchingClosure2x1(this@ContinueWatchingViewModel))
                .collect(
                    ContinueWatchingViewModelSaveToContinueWatchingClosure2x2(
                        this@ContinueWatchingViewModel, position, onComplete, videoId
                    )
                )
        }
    }

    // Writes a position like saveToContinueWatching but skips the sibling-episode cleanup. The
    // completed flag also goes to the collector.
    fun updateEpisode(
        videoId: String,
        position: Int,
        completed: Boolean? = false,
        onComplete: () -> Unit = ContinueWatchingViewModelUpdateEpisodeClosure,
    ) {
        val params = UpdateContinueWatchingUseCase.Params(videoId, position, completed)
        viewModelScope.launch {
            updateContinueWatchingUseCase.buildRequest(params)
                .catch(ContinueWatchingViewModelUpdateEpisodeClosure2x1(this@ContinueWatchingViewModel))
                .collect(
                    ContinueWatchingViewModelUpdateEpisodeClosure2x2(
                        completed, this@ContinueWatchingViewModel, position, onComplete, videoId
                    )
                )
        }
    }

    // Writes the series record itself. The position is passed only to the collector that handles
    // the result.
    fun saveSeriesForContinueWatching(series: VideoDto, position: Int) {
        val params = UpdateSeriesUseCase.Params(series)
        viewModelScope.launch {
            updateSeriesUseCase.execute(params)
                .catch(ContinueWatchingViewModelSaveSeriesForContinueWatchingClosure1x1())
                .collect(ContinueWatchingViewModelSaveSeriesForContinueWatchingClosure1x2(this@ContinueWatchingViewModel, position))
        }
    }

    // Does nothing until a video has been selected, because the series to clean is taken from
    // selectedVideo and not from id.
    private fun removeSeriesDuplicates(id: String) {
        val selectedVideo = selectedVideo
        if (selectedVideo == null) return

        // Iterate through cwHashSet to remove any other episodes of the selected video's series
        for (video in cwHashSet) {
            val isEpisode = video.value.videoType == VideoType.EPISODE
            val contentMatch = video.value.videoTypeData
                ?.asVideoTypeEpisodeData?.seriesId == selectedVideo.videoTypeData
                ?.asVideoTypeEpisodeData?.seriesId

            // Only episodes of the same series count, and the entry being saved (id) is kept. Each
            // removal asks for a list refresh.
            if (isEpisode && contentMatch && video.key != id) {
                removeFromContinueWatching(video.key, true)
            }
        }
    }

    // A video without an id is not cached. Saving the same id again replaces the earlier entry.
    internal fun onVideoSaved(videoDto: VideoDto) {
        videoDto.id?.let { cwHashSet[it] = videoDto }
    }

    // In API mode a non-empty seriesId takes precedence over videoId, so a whole series is removed
    // remotely. The local store, watch-next removal and Removed effect are then skipped.
    fun removeFromContinueWatching(
        videoId: String,
        refreshList: Boolean = true,
        seriesId: String? = ""
    ) {
        viewModelScope.launch {
            if (shouldUseApiCW()) {
                if (!seriesId.isNullOrEmpty()) {
                    removeItemFromApiCW(seriesId, refreshList)
                } else {
                    removeItemFromApiCW(videoId, refreshList)
                }
                return@launch
            }
            // Local path: the saved position resets, so the next save check measures from 0.
            lastSavedPosition = 0
            val params = RemoveContinueWatchingUseCase.Params(videoId)
            removeContinueWatchingUseCase.buildRequest(params)
                .collect(RemoveFromContinueWatchingCollector(this@ContinueWatchingViewModel, videoId, refreshList))

            // Runs only after the local removal flow finishes, because collect suspends until
            // then.
            removeVideoFromWatchNextById(videoId)
            // The default seriesId of "" reaches the effect as an empty string. A null seriesId
            // becomes "" too.
            setEffect(ContinueWatchingViewModelRemoveFromContinueWatchingClosure1x2(videoId, seriesId.orEmpty()))
        }
    }

    // Launched separately, so the caller does not wait for the channel update.
    private fun removeVideoFromWatchNextById(idToRemove: String) {
        viewModelScope.launch(block = ContinueWatchingViewModelRemoveVideoFromWatchNextByIdClosure(idToRemove, this@ContinueWatchingViewModel))
    }

    // The list held here drops the item on success; the screen refreshes from the Removed effect
    private fun removeItemFromApiCW(videoId: String, refreshList: Boolean) {
        viewModelScope.launch {
            removeVideoByIdUseCase
                .execute(RemoveContentFromContinueWatchingByIdUseCase.Params(videoId))
                .onStart(ContinueWatchingViewModelRemoveItemFromApiCWClosure1x1(this@ContinueWatchingViewModel))
                .catch(ContinueWatchingViewModelRemoveItemFromApiCWClosure1x2(this@ContinueWatchingViewModel))
                .collect(ContinueWatchingViewModelRemoveItemFromApiCWClosure1x3(this@ContinueWatchingViewModel, videoId))
        }
    }

    // The API path needs a tracking section. Without one the local store is read even when API
    // mode is active.
    internal fun loadContinueWatching(trackingSection: TrackingSectionInput? = null) {
        viewModelScope.launch {
            if (shouldUseApiCW() && trackingSection != null) {
                syncAndLoadContinueWatching(trackingSection)
                return@launch
            }
            getContinueWatchingUseCase.buildRequest(
                carouselMetadata?.id ?: "",
                carouselMetadata?.title ?: ""
            )
                .onStart(ContinueWatchingViewModelLoadContinueWatchingClosure1x1(this@ContinueWatchingViewModel))
                .catch(ContinueWatchingViewModelLoadContinueWatchingClosure1x2(this@ContinueWatchingViewModel))
                .collect(LoadContinueWatchingCollector(this@ContinueWatchingViewModel))
        }
    }

    // Programs go to the watch-next channel, while addToWatchNextRecommended below feeds its
    // recommended list.
    internal fun addToWatchNext(list: List<VideoDto>) {
        viewModelScope.launch {
            watchNextChannelDelegate.addWatchNextProgramList(list)
        }
    }

    private fun addToWatchNextRecommended(videos: List<VideoDto>) {
        viewModelScope.launch {
            watchNextChannelDelegate.addWatchNextRecommendedList(videos)
        }
    }

    // A null section loads nothing.
    internal fun loadContinueWatchingCarouselContent(
        trackingSection: TrackingSectionInput?,
        continueWatchingContentPositions: Map<String, Int>? = null
    ) {
        if (trackingSection == null) return
        // Cancels the earlier load before starting a new one, so only one job fills cwHashSet at a
        // time.
        carouselContentJob?.cancel()
        carouselContentJob = viewModelScope.launch(
            block = ContinueWatchingViewModelLoadContinueWatchingCarouselContentClosure(
                trackingSection,
                continueWatchingContentPositions,
                this@ContinueWatchingViewModel
            )
        )
    }

    // Clears both caches before a refill. episodesMap is left as it is.
    internal fun clearCurrentMaps() {
        cwHashSet.clear()
        videoProgressMap.clear()
    }

    // Unlike the first-page load, this job is not stored in carouselContentJob.
    private fun loadMoreContinueWatchingCarouselContent(
        trackingSection: TrackingSectionInput?,
        after: String? = null,
        fullLength: Int?,
    ) {
        if (trackingSection == null) return
        viewModelScope.launch(
            block = ContinueWatchingViewModelLoadMoreContinueWatchingCarouselContentClosure(
                trackingSection,
                fullLength,
                after,
                this@ContinueWatchingViewModel
            )
        )
    }

    // Percent is turned into seconds of the duration, then into milliseconds. For example, 600 s
    // at 50 % gives 300, which is stored as 300000.
    internal fun saveVideoProgressIntoMap(videoId: String, percentage: Int, video: VideoDto) {
        val progress = (video.videoDuration * percentage / 100)
        videoProgressMap[videoId] = (progress * 1000).toLong()
    }

    // Takes seconds and stores milliseconds, matching the other entries in the map.
    internal fun saveVideoProgressInSecondsIntoMap(videoId: String, progress: Int) {
        videoProgressMap[videoId] = (progress * 1000).toLong()
    }

    // Asks for statuses in batches of 10 ids. For example, 23 videos make 3 requests (10, 10, 3),
    // and their flows are combined. Videos without an id are dropped from their batch.
    internal suspend fun getContentMediaStatusByIdFromList(list: List<VideoDto>, reportEpisodes: Boolean) {
        val flows = list.chunked(10).map {
            val ids = it.mapNotNull { content -> content.id }
            profileMediaStatusByIdUseCase.execute(
                GetProfileMediaStatusByIdUseCase.Params(ids)
            )
        }

        // An empty list makes no request, and the completion handler that reports the results
        // never runs.
        if (flows.isNotEmpty()) {
            ContinueWatchingViewModelGetContentMediaStatusByIdFromListInlinedCombineClosure(
                flows.toTypedArray(),
                this@ContinueWatchingViewModel
            ).onCompletion(
                ContinueWatchingViewModelGetContentMediaStatusByIdFromListClosure4(reportEpisodes, list, this@ContinueWatchingViewModel)
            ).collect()
        }
    }

    // Same batching as above, but only movies' ids are sent.
    internal suspend fun getContentMediaStatusByIdFromMovies(list: List<VideoDto>) {
        val flows = list.chunked(10).map {
            // The number of requests follows the number of chunks, so a chunk with no movies still
            // sends a request with an empty id list.
            val ids = it.filter { content -> content.isMovie() }
                .mapNotNull { media -> media.id }
            profileMediaStatusByIdUseCase.execute(
                GetProfileMediaStatusByIdUseCase.Params(ids)
            )
        }

        if (flows.isNotEmpty()) {
            ContinueWatchingViewModelGetContentMediaStatusByIdFromMoviesInlinedCombineClosure(
                flows.toTypedArray(),
                this@ContinueWatchingViewModel
            ).collect()
        }
    }

    // Local mode has no remote statuses to fetch, so the call is skipped there.
    private fun getProfileMediaStatusByIds(list: List<VideoDto>) {
        if (!shouldUseApiCW()) return
        viewModelScope.launch(block = ContinueWatchingViewModelGetProfileMediaStatusByIdsClosure(list, this@ContinueWatchingViewModel))
    }

    // Looks up each series' current episode in batches of 10 episodes. listVideos is shared by the
    // combine collector and the error handler, so both work on the same results.
    internal suspend fun getCurrentEpisodeBySeries(list: List<VideoDto>, trackingSection: TrackingSectionInput?) {
        val listVideos = mutableListOf<VideoDto>()
        val flows = list.chunked(10).map {
            val ids = it.filter { content -> content.isEpisode() }
                .mapNotNull { video -> video.seriesIdFromEpisode }
            // The section must be non-null whenever the list holds any video, or this throws. An
            // empty list never reaches this line.
            val params = GetCurrentEpisodeBySeriesIdUseCase.Params(ids, trackingSection!!)
            getCurrentEpisodeBySeriesIdUseCase.execute(params)
        }

        if (flows.isNotEmpty()) {
            ContinueWatchingViewModelGetCurrentEpisodeBySeriesInlinedCombineClosure(
                flows.toTypedArray(),
                this@ContinueWatchingViewModel,
                listVideos
            )
                .catch(ContinueWatchingViewModelGetCurrentEpisodeBySeriesClosure4(this@ContinueWatchingViewModel, listVideos))
                .collect()
        }
    }

    // Does nothing with the feature off or a sync under way. Otherwise it either uploads pending
    // local data first or loads the remote carousel directly.
    private fun syncAndLoadContinueWatching(trackingSection: TrackingSectionInput) {
        if (!featureHelperDelegate.isContinueWatchingEnabled) return
        if (uploadCWProcessing) return
        viewModelScope.launch {
            val syncPending = userPreferences.isContinueWatchingSyncPending
            // The flag is checked again inside the coroutine and set before the local list is
            // read, so a call that arrives meanwhile returns early.
            if (syncPending && !uploadCWProcessing) {
                Timber.d("UploadContinueWatching was Pending $syncPending")
                uploadCWProcessing = true
                getContinueWatchingUseCase.buildRequest(
                    carouselMetadata?.id ?: "",
                    carouselMetadata?.title ?: ""
                )
                    .collect(ContinueWatchingViewModelSyncAndLoadContinueWatchingClosure1x1x1(this@ContinueWatchingViewModel, trackingSection))
            } else {
                loadContinueWatchingCarouselContent(trackingSection = trackingSection)
            }
        }
    }

    private fun loadMoreContinueWatching(
        trackingSection: TrackingSectionInput?,
        after: String? = null,
        fullLength: Int?,
    ) {
        if (!featureHelperDelegate.isContinueWatchingEnabled || trackingSection == null) return
        viewModelScope.launch {
            loadMoreContinueWatchingCarouselContent(trackingSection, after, fullLength)
        }
    }

    // Turns each locally stored video into a remote play-session payload and uploads the whole
    // list in one request. The collector gets the section to load afterwards.
    internal suspend fun uploadUserContinueWatchingLocalInfo(videos: List<VideoDto>, trackingSection: TrackingSectionInput) {
        val videoCWinfo = videos.map { video ->
            val videoId = video.id
            val streamMetadata = video.streamMetadata
            // Local positions are in milliseconds and are truncated to whole seconds. For example,
            // 125900 ms becomes 125.
            val positionInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                video.videoPosition.toLong()
            ).toInt()
            val videoPlaySessionDto: VideoPlaySessionDto
            if (!video.isEpisode()) {
                videoPlaySessionDto = VideoPlaySessionDto(
                    mediaId = videoId,
                    currentPosition = positionInSeconds,
                    duration = streamMetadata?.duration ?: 0,
                    introStartPosition = streamMetadata?.introStartPosition ?: 0,
                    introEndPosition = streamMetadata?.introEndPosition ?: 0,
                    outroStartPosition = streamMetadata?.outroStartPosition ?: 0
                )
            } else {
                // A missing series id is sent as "". Every episode gets the same nextEpisodeId,
                // taken from the last UpdateEpisodePlaySession event.
                val seriesId = video.seriesIdFromEpisode ?: ""
                videoPlaySessionDto = VideoPlaySessionDto(
                    mediaId = videoId,
                    currentPosition = positionInSeconds,
                    duration = streamMetadata?.duration ?: 0,
                    introStartPosition = streamMetadata?.introStartPosition ?: 0,
                    introEndPosition = streamMetadata?.introEndPosition ?: 0,
                    outroStartPosition = streamMetadata?.outroStartPosition ?: 0,
                    seriesMediaId = seriesId,
                    nextEpisodeMediaId = nextEpisodeId
                )
            }
            videoPlaySessionDto
        }
        // With nothing to upload, the sync counts as done: the flag is cleared, the pending mark
        // is reset and the carousel loads right away.
        if (videoCWinfo.isEmpty()) {
            uploadCWProcessing = false
            preferencesRepository.continueWatchingSyncPending(false)
            loadContinueWatchingCarouselContent(trackingSection = trackingSection)
            return
        }
        val params = UploadContinueWatchingUseCase.Params(videoCWinfo)
        uploadContinueWatchingUseCase.buildRequest(params)
            .collect(ContinueWatchingViewModelUploadUserContinueWatchingLocalInfoClosure2(this@ContinueWatchingViewModel, trackingSection))
    }

    // Suspends until the remove-all request completes. It takes no parameters.
    internal suspend fun cleanContinueWatchingDB() {
        removeAllFromContinueWatchingUseCase.execute(null)
            .collect(ContinueWatchingViewModelCleanContinueWatchingDBClosure2)
    }

    private fun loadContinueWatchingEpisodes(seriesId: String) {
        viewModelScope.launch {
            // In API mode this makes no request and changes no state.
            if (!shouldUseApiCW()) {
                getContinueWatchingEpisodesUseCase
                    .buildRequest(GetContinueWatchingEpisodesUseCase.Params(seriesId))
                    .onStart(ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x1(this@ContinueWatchingViewModel))
                    .catch(ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x2(this@ContinueWatchingViewModel))
                    .collect(ContinueWatchingViewModelLoadContinueWatchingEpisodesClosure1x3(this@ContinueWatchingViewModel))
            }
        }
    }

    // Same as the episodes load: it works only in local mode.
    private fun loadContinueWatchingExtras(parentId: String) {
        viewModelScope.launch {
            if (!shouldUseApiCW()) {
                // A missing list from the store carries nothing to show
                getContinueWatchingExtrasUseCase
                    .buildRequest(GetContinueWatchingExtrasUseCase.Params(parentId))
                    .filterNotNull()
                    .onStart(ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x1(this@ContinueWatchingViewModel))
                    .catch(ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x2(this@ContinueWatchingViewModel))
                    .collect(ContinueWatchingViewModelLoadContinueWatchingExtrasClosure1x3(this@ContinueWatchingViewModel))
            }
        }
    }

    private fun getSeriesById(seriesId: String) {
        viewModelScope.launch(block = ContinueWatchingViewModelGetSeriesByIdClosure(seriesId, this@ContinueWatchingViewModel))
    }

    // Resets the saved position and the list state through setSelectedVideo.
    fun selectVideo(video: VideoDto) {
        setSelectedVideo(video)
    }

    // Selects the video first. It then adds it at position 0 only when it has an id, is not cached
    // yet, and shouldSaveSeriesCW allows it. A null id skips the save.
    fun setWatchedEpisode(video: VideoDto) {
        selectVideo(video)
        if (video.id?.let { isInContinueWatching(it) } == false && shouldSaveSeriesCW(video)) {
            video.id?.let { saveToContinueWatching(videoId = it, position = 0) }
        }
    }

    // Returns true once playback has moved at least one heartbeat, in either direction, from the
    // last save. The heartbeat is the session's expiresIn in milliseconds, at least 20000, minus
    // 1000. For example, expiresIn 30 gives a threshold of 29000 ms.
    fun shouldSaveProgress(newPosition: Int): Boolean {
        val deltaPosition = newPosition - lastSavedPosition
        // With no session the fallback never exceeds 20000, so the threshold is 19000 ms.
        val heartBeat = max(
            TimeUnit.SECONDS.toMillis(
                currentSession?.expiresIn?.toLong() ?: Integer.MIN_VALUE.toLong()
            ).toInt(),
            20000
        ) - TimeUnit.SECONDS.toMillis(1).toInt()
        wasContinueWatchingUpdated = abs(deltaPosition) >= heartBeat
        return wasContinueWatchingUpdated
    }

    fun isPastOutroMarker(newPosition: Int): Boolean {
        val outroStartTime = selectedVideo?.streamMetadata?.outroStartPosition
        return if (outroStartTime != null) {
            // The outro marker is in seconds and the position in milliseconds. For example, an
            // outro at 1500 s is passed at 1500000 ms. An outro of 0 makes every non-negative
            // position count as past it.
            outroStartTime * 1000 <= newPosition
        } else {
            false
        }
    }

    fun updateLastSavedPosition(newPosition: Int) {
        lastSavedPosition = newPosition
    }

    private fun clearLastSavedPosition() {
        lastSavedPosition = 0
    }

    // The position is in milliseconds and the duration in seconds. Movies need 95 %, and every
    // other type needs 99 %.
    fun isOver95PercentViewed(newPosition: Int): Boolean {
        val video = selectedVideo ?: return false
        // For example, a 3600 s movie ends at 3600000 ms, so 3420000 ms is 95 % and counts as
        // viewed. A zero duration turns any positive position into Infinity (viewed) and 0 into
        // NaN (not viewed).
        val endTime = video.videoDuration.toLong() * 1000
        val percentViewed = newPosition.toDouble() / endTime * 100
        return when (video.videoType) {
            VideoType.MOVIE -> percentViewed >= 95
            else -> percentViewed >= 99
        }
    }

    // Keys are always non-null ids, so a null id never matches.
    fun isInContinueWatching(videoId: String?): Boolean {
        return cwHashSet.containsKey(videoId)
    }

    fun getVideo(id: String): VideoDto? {
        return cwHashSet[id]
    }

    // In API mode this returns the list held in the current ContinueWatchingState as it is, or an
    // empty list when there is none. Local mode sorts the cached videos with the descending
    // comparator.
    fun getAllVideosSortedByLatestWatched(): List<VideoDto> {
        if (shouldUseApiCW()) {
            val state = stateFlows.firstOrNull {
                it.value is ContinueWatchingState
            }?.value as? ContinueWatchingState
            return state?._data ?: emptyList()
        }
        return cwHashSet.values.sortedWith(
            ContinueWatchingViewModelGetAllVideosSortedByLatestWatchedInlinedSortedByDescendingClosure()
        )
    }

    fun isSeriesInContinueWatching(seriesId: String): Boolean {
        return getVideoFromSeries(seriesId) != null
    }

    // Scans the cache in insertion order and stops at the first episode of the series. It returns
    // that episode unless it is premium and the user is not a subscriber. In that case it falls
    // back to episodeStarted, which can only come from entries visited before the loop stopped and
    // may be null.
    fun getVideoFromSeries(seriesId: String): VideoDto? {
        var episodeStarted: VideoDto? = null
        var episodeFinished: VideoDto? = null
        for (video in cwHashSet) {
            // Non-premium episode of the series whose stored progress value is absent or below 99.
            // Only the first such episode is kept.
            if (video.value.isEpisode() && video.value.seriesIdFromEpisode == seriesId &&
                (video.value.id?.let { videoProgressMap[it] } ?: 0L) < 99L &&
                !video.value.isPremium() &&
                episodeStarted == null
            ) {
                episodeStarted = video.value
            }
            if (video.value.isEpisode() && video.value.videoTypeData?.asVideoTypeEpisodeData?.seriesId == seriesId) {
                episodeFinished = video.value
                break
            }
        }
        // Non-subscribers cannot get a premium episode back here.
        if (episodeFinished?.isPremium() == true && !userPreferences.isUserSubscriber) {
            episodeFinished = episodeStarted
        }
        return episodeFinished
    }

    // Subscribers start SVOD sessions and everyone else AVOD. The upload flag clears only after
    // the session flow completes.
    private fun startPlaySession() {
        if (!featureHelperDelegate.isContinueWatchingEnabled) return
        viewModelScope.launch {
            if (shouldUseApiCW()) {
                val subscriptionType =
                    if (userPreferences.isUserSubscriber) SubscriptionType.SVOD else SubscriptionType.AVOD
                startPlaySessionUseCase.execute(subscriptionType)
                    .collect(ContinueWatchingViewModelStartPlaySessionClosure1x1(this@ContinueWatchingViewModel))
                uploadCWProcessing = false
            }
        }
    }

    internal fun sendContinuePlaySession(mediaId: String, currentPosition: Int?) {
        // Resets the list state even when the feature is off and nothing is sent.
        setState(ContinueWatchingState.Idle)
        if (!featureHelperDelegate.isContinueWatchingEnabled) return
        viewModelScope.launch {
            if (shouldUseApiCW()) {
                // A missing or expired session is replaced first. The collector then gets mediaId
                // and position so it can send the update. A live session gets the heartbeat
                // directly.
                if (currentSession == null || currentSession?.isExpired() == true) {
                    val subscriptionType =
                        if (userPreferences.isUserSubscriber) SubscriptionType.SVOD else SubscriptionType.AVOD
                    startPlaySessionUseCase.execute(subscriptionType)
                        .collect(ContinueWatchingViewModelSendContinuePlaySessionClosure1x1(this@ContinueWatchingViewModel, mediaId, currentPosition))
                } else {
                    sendHearbeatUpdate(mediaId, currentPosition)
                }
            }
        }
    }

    // The remote API is used only for users who are not anonymous and only with the feature
    // enabled.
    fun shouldUseApiCW(): Boolean {
        val effectiveUserAnonymous = userPreferences.isUserAnonymous
        return !effectiveUserAnonymous && featureHelperDelegate.isContinueWatchingEnabled
    }

    // Series entries are saved only in local mode. All other types are always saved.
    private fun shouldSaveSeriesCW(video: VideoDto): Boolean {
        return if (video.isSeries()) {
            !shouldUseApiCW()
        } else {
            true
        }
    }

    // Records the position in videoProgressMap and sends it as a heartbeat on the current session.
    // Without a session it does nothing. Intro and outro metadata always come from selectedVideo,
    // not from mediaId.
    internal suspend fun sendHearbeatUpdate(mediaId: String, currentPosition: Int?) {
        val session = currentSession ?: return
        val metadata = selectedVideo?.streamMetadata
        val positionInSeconds = TimeUnit.MILLISECONDS.toSeconds(
            currentPosition?.toLong() ?: 0L
        ).toInt()
        val payloadWithEpisodes: VideoPlaySessionDto
        // Only a selected non-episode takes this branch. A null selectedVideo goes to the episode
        // branch.
        if (selectedVideo?.isEpisode() == false) {
            videoProgressMap[mediaId] = (currentPosition ?: 0).toLong()
            payloadWithEpisodes =
                VideoPlaySessionDto(
                    mediaId = mediaId,
                    currentPosition = positionInSeconds,
                    duration = metadata?.duration ?: 0,
                    introStartPosition = metadata?.introStartPosition ?: 0,
                    introEndPosition = metadata?.introEndPosition ?: 0,
                    outroStartPosition = metadata?.outroStartPosition ?: 0
                )
        } else {
            // Episodes also record the position under their series id, or under mediaId when there
            // is no series id.
            videoProgressMap[selectedVideo?.seriesIdFromEpisode ?: mediaId] =
                (currentPosition ?: 0).toLong()
            payloadWithEpisodes =
                VideoPlaySessionDto(
                    mediaId = mediaId,
                    currentPosition = positionInSeconds,
                    duration = metadata?.duration ?: 0,
                    introStartPosition = metadata?.introStartPosition ?: 0,
                    introEndPosition = metadata?.introEndPosition ?: 0,
                    outroStartPosition = metadata?.outroStartPosition ?: 0,
                    seriesMediaId = selectedVideo?.seriesIdFromEpisode ?: "",
                    nextEpisodeMediaId = nextEpisodeId
                )
        }
        // Every branch also records the position under mediaId in milliseconds, so
        // getVideoProgress finds it for the selected video.
        videoProgressMap[mediaId] = (currentPosition ?: 0).toLong()
        continuePlaySessionUseCase.execute(
            ContinuePlaySessionUseCase.Params(
                session.sessionId,
                payloadWithEpisodes
            )
        )
            .collect(ContinueWatchingViewModelSendHearbeatUpdateClosure2x1(this@ContinueWatchingViewModel))
    }

    // Resets the saved position as the view model is cleared.
    override fun onCleared() {
        super.onCleared()
        clearLastSavedPosition()
    }

    // API mode returns milliseconds from videoProgressMap. Local mode returns the cached video's
    // profile status position. Both fall back to 0 when no video is selected or nothing is stored.
    fun getVideoProgress(): Long =
        if (shouldUseApiCW()) {
            selectedVideo?.id?.let { videoProgressMap[it] } ?: 0L
        } else {
            selectedVideo?.id?.let { cwHashSet[it]?.profileMediaStatus?.position?.toLong() } ?: 0L
        }

    // Percent complete from the cache, or 0 for an id that is not cached.
    override fun getVideoProgress(id: String): Int {
        return cwHashSet[id]?.videoPercentComplete ?: 0
    }

    // Sends events from outside into the normal event flow. Anything that is not an Event throws
    // ClassCastException at the cast.
    override fun invokeEvent(event: UiEvent) {
        Timber.d("LoadMore Continue Watching STARTED-invokeEvent: $event")
        setEvent(event as Event)
    }

    // Id and title of the carousel, passed to the local continue-watching request.
    data class CarouselMetadata(
        val id: String,
        val title: String
    )
}
