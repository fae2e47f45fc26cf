/*
 * Turns a landscape player screen's arguments into a PlayerConfig and hands it to the subclass
 * through configurePlayerArgs. prepareView uses a ready config when one is present; otherwise it
 * takes a video id and a live flag and starts state collectors built with this fragment and that
 * id. A fetch goes through getVideoById to either the video or the sports event view model.
 * videoContractStateFlowHandler checks access on a matching on-demand result, waits for continue
 * watching when the screen was opened from a deep link, and then builds the config. Live sports
 * data is turned into a config by setSportsEventPlayerConfig, and the progress bar is shown while
 * a video loads.
 */
package com.selrano.descarga.helpers

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.SportsEventViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SportsEventContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.base.UiState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply the progress bar view, the navigation targets and what to do with the finished
 * PlayerConfig.
 */
abstract class BaseLandscapePlayerFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * Activity-scoped, so it is shared with other screens of the activity and can still hold an
     * earlier request's result; the sports event view model below belongs to this fragment alone.
     */
    val videoViewModel: VideoViewModel by activityViewModel()
    internal val sportsEventViewModel: SportsEventViewModel by viewModel()

    val navigationViewModel: NavigationViewModel by activityViewModel()
    private val cwViewModel: ContinueWatchingViewModel by activityViewModel()
    abstract val progressBarView: View
    internal fun showProgressBar() = changeProgressBarVisibility(true)
    internal fun hideProgressBar() = changeProgressBarVisibility(false)

    private fun changeProgressBarVisibility(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        progressBarView.apply {
            // post queues the change on the view's UI thread, so these helpers can be called from
            // collectors without touching the view directly.
            post { this.visibility = visibility }
        }
    }
    abstract fun navigateToError(errorCode: String)
    abstract fun navigateToGeoBlockError()
    abstract fun navigateToLiveSportPushNotificationEventEndedError()
    abstract fun configurePlayerArgs(playerConfig: PlayerConfig)

    override fun prepareView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // A parcelled PlayerConfig takes precedence and skips all fetching; the id path runs
            // only when no config is present, with the live flag defaulting to false, and with
            // neither argument nothing happens.
            getParcelable<PlayerConfig>(VIDEO_DATA_ARG_KEY)?.let { config ->
                configurePlayerArgs(config)
            } ?: getString(VIDEO_ID_ARG_KEY)?.let { id ->
                initVideoObservers(id, getBoolean(IS_LIVE_ARG_KEY, false))
            }
        }
    }

    internal fun getVideoById(
        videoId: String,
        isLiveSportsEvent: Boolean,
    ) {
        // The live flag alone picks the view model; both requests carry an empty tracking section.
        if (isLiveSportsEvent) {
            sportsEventViewModel.setEvent(
                SportsEventContract.Event.GetSportsEventByID(
                    sportsEventId = videoId,
                    trackingSection = TrackingSectionInput("", "")
                )
            )
        } else {
            videoViewModel.setEvent(
                VideoContract.Event.GetVideoByID(
                    videoId = videoId,
                    trackingSectionInput = TrackingSectionInput("", "")
                )
            )
        }
    }

    /**
     * Reacts to one state from the video view model for the video this screen was opened with;
     * states other than Loading, Success and Idle are ignored.
     */
    internal fun videoContractStateFlowHandler(
        state: VideoContract.VideoScreenState,
        videoId: String
    ) {
        when (state) {
            is VideoContract.VideoScreenState.Loading -> showProgressBar()

            is VideoContract.VideoScreenState.Success -> {
                // A Success for another id, for example a video loaded earlier by the shared view
                // model, is not played: it triggers a fresh fetch for this id instead.
                if (state.data.id == videoId) {
                    hideProgressBar()
                    val reason = state.data.videoContentStreamAvailability?.reason
                    // Only a passing check leads to playback; the deep link built from the id is
                    // passed along with the blocking data.
                    if (checkVideoPermissions(
                            isBlocked = state.data.videoContentStreamAvailability?.isBlocked,
                            reason = reason,
                            deepLink = "vixapp://video/${videoId}",
                            isFromDetails = false,
                            isFromContinueWatching = false
                        )
                    ) {
                        val video = state.data
                        // The video is selected before the continue-watching wait; its progress is
                        // read only inside the callback, when the list may have been loaded.
                        cwViewModel.selectVideo(video)
                        requestContinueWatching {
                            val videoContent = getVideoContent(video)
                            val playerConfig = VideoMappingHelper.createConfigObjVOD(
                                videoContent,
                                trackingSectionInput = TrackingSectionInput("", ""),
                                progressSeconds = cwViewModel.getVideoProgress()
                            ).apply {
                                // features is nullable, so when it is absent the config keeps its
                                // own fullscreen and autoplay settings.
                                features?.apply {
                                    lockFullscreen = true
                                    autoplay = true
                                }
                            }
                            configurePlayerArgs(playerConfig)
                        }
                    } else {
                        // Blocked videos with any other reason get no navigation and simply stay
                        // with the progress bar hidden.
                        when (reason) {
                            "REQUIRES_REGISTRATION" -> navigateToRegWall()
                            "REQUIRES_SUBSCRIPTION" -> navigateToPaywall()
                        }
                    }
                } else {
                    // Idle means no request has been made yet, so it also starts a non-live fetch.
                    getVideoById(videoId, false)
                }
            }

            is VideoContract.VideoScreenState.Idle -> getVideoById(
                videoId,
                false
            )

            else -> {}
        }
    }

    // When opened from a deep link, waits for continue watching to load before going on
    private fun requestContinueWatching(continueWithFlow: () -> Unit) =
        requestContinueWatchingThen(cwViewModel, continueWithFlow)

    // Picks the content to play, resuming from continue watching when the video is there
    private fun getVideoContent(video: VideoDto): VideoDto? = continueWatchingContentOf(cwViewModel, video)

    // The view models keep their states under the common UiState type; the collectors below take
    // only the sub-state of the flow they are handed.
    private fun initVideoObservers(
        videoId: String,
        isLiveSportsEvent: Boolean
    ) {
        if (!isLiveSportsEvent) {
            launchAtStart {
                // Picks the first state flow whose current value is a video screen state; if none
                // matches, nothing is collected.
                videoViewModel.stateFlows.firstOrNull { it.value is VideoContract.VideoScreenState }
                    ?.collect(
                        BaseLandscapePlayerFragmentInitVideoObserversClosure1x1(
                            this@BaseLandscapePlayerFragment,
                            videoId
                        )
                    as FlowCollector<UiState>
                    )
            }
        } else {
            launchAtStart {
                sportsEventViewModel.stateFlows.firstOrNull { it.value is SportsEventContract.SportsEventScreenState }
                    ?.collect(
                        BaseLandscapePlayerFragmentInitVideoObserversClosure2x1(
                            this@BaseLandscapePlayerFragment,
                            videoId
                        )
                    as FlowCollector<UiState>
                    )
            }
            // The effect stream is collected only on the live path, in a coroutine separate from
            // the state collector.
            launchAtStart {
                sportsEventViewModel.effect.collect(
                    BaseLandscapePlayerFragmentInitVideoObserversClosure3x1(this@BaseLandscapePlayerFragment)
                )
            }
        }
    }

    internal fun setSportsEventPlayerConfig(
        data: SportsEventDto,
        autoplay: Boolean = true,
        showDefaultControls: Boolean = true,
        quickNextEpisode: Boolean = false
    ) {
        // A recent event plays as sports on-demand and any other as live sports; the type is fully
        // qualified because the imported VideoType is the domain one.
        val playerConfig = VideoMappingHelper.createConfigObjLiveSports(
            sportsEvent = data,
            trackingSectionInput = TrackingSectionInput("", ""),
            videoType = if (data.isRecent()) com.selrano.descarga.presentation.models.video.VideoType.SPORTS_VOD
            else com.selrano.descarga.presentation.models.video.VideoType.LIVE_SPORTS
        ).apply {
            features?.autoplay = autoplay
            features?.showDefaultControls = showDefaultControls
            features?.quickNextEpisode = quickNextEpisode
            features?.lockFullscreen = true
        }
        // The remote settings are always replaced with a new Remote, whatever the mapper produced.
        playerConfig.remote = Remote()

        configurePlayerArgs(
            playerConfig
        )

        // The progress bar is hidden only after the config has been handed over.
        hideProgressBar()
    }

    /**
     * Argument keys; the play-next and from-details keys are not read anywhere in this code.
     */
    companion object {
        const val VIDEO_ID_ARG_KEY = "video_id"
        const val VIDEO_DATA_ARG_KEY = "video_data"
        const val IS_LIVE_ARG_KEY = "is_live"
        const val IS_FROM_PLAY_NEXT = "is_from_google_play_next"
        const val IS_FROM_PLAY_NEXT_LINK = "is_from_google_play_next_link"
        const val IS_FROM_DETAILS = "is_from_details"
    }
}

// When opened from a deep link, waits for continue watching to load before going on. The full-screen
// player screen, opened by a video's id, waits the same way (it is no BaseLandscapePlayerFragment).
internal fun BaseFragment<*>.requestContinueWatchingThen(
    cwViewModel: ContinueWatchingViewModel,
    continueWithFlow: () -> Unit
) {
    // Only deep-link launches wait; any other launch continues at once.
    if (arguments?.getBoolean("is_from_deeplink", false) == true) {
        val state = cwViewModel.stateFlows
            .firstOrNull { it.value is ContinueWatchingScreenContract.ContinueWatchingState }
            ?.let { it.value as ContinueWatchingScreenContract.ContinueWatchingState }
        // The state is read once as a snapshot: when continue watching is already loading or
        // loaded (not Idle), the flow continues right away instead of waiting.
        if (state is ContinueWatchingScreenContract.ContinueWatchingState.Idle) {
            // The collector is set up before the load event is sent, and from then on
            // continueWithFlow is reached only through that collector.
            launchAtStart {
                cwViewModel.stateFlows
                    .firstOrNull { it.value is ContinueWatchingScreenContract.ContinueWatchingState }
                    ?.collect(BaseLandscapePlayerFragmentRequestContinueWatchingClosure1x1(continueWithFlow) as FlowCollector<UiState>)
            }
            // Uses the carousel metadata id when there is one, otherwise an empty string.
            cwViewModel.setEvent(
                ContinueWatchingScreenContract.Event.LoadContinueWatching(
                    30,
                    TrackingSectionInput("", cwViewModel.carouselMetadata?.id ?: "")
                )
            )
            // Returning here keeps continueWithFlow from also running directly.
            return
        }
    }
    continueWithFlow()
}

// Picks the content to play, resuming from continue watching when the video is there (for the
// full-screen player screen too)
internal fun BaseFragment<*>.continueWatchingContentOf(cwViewModel: ContinueWatchingViewModel, video: VideoDto): VideoDto? {
    // Videos absent from continue watching play exactly as given.
    val isVideoInCW = cwViewModel.isInContinueWatching(video.id)
    if (!isVideoInCW) return video
    // Signed-in users get the stored continue-watching entry for the id, which may be null.
    // Anonymous users get the stored series entry for a series in continue watching, otherwise
    // that series' first episode, and any other type is played unchanged.
    val videoContent = if (!isUserAnonymous()) {
        cwViewModel.getVideo(video.id.orEmpty())
    } else {
        when (video.videoType) {
            VideoType.SERIES -> if (cwViewModel.isSeriesInContinueWatching(video.id.orEmpty())) {
                cwViewModel.getVideoFromSeries(video.id.orEmpty())
            } else {
                video.getFirstEpisode()
            }
            VideoType.MOVIE, VideoType.EXTRA, VideoType.UNKNOWN -> video
            else -> video
        }
    }
    return videoContent
}
