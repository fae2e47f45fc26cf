/*
 * Drives a TV details screen for one video. It fetches the video by id along with its extras,
 * picks which episode or movie becomes the selected video (continue-watching entries first), draws
 * the header and action menu, and embeds a player child fragment that is shown over the details or
 * hidden behind them. State comes from flows collected at start from the video, series-details,
 * continue-watching and player view models, and each collector calls back into the draw, play and
 * navigation methods below. Menu actions go through menuItemSelectedListener, which checks blocks
 * and permissions before it loads or resumes the player. Fields such as videoSelected,
 * playerFragment, hasContentCompleted and isManuallyEnded are shared by the collectors and the
 * menu handlers, so the order in which they are set matters, and onDestroyView resets several of
 * them so a recreated view starts fresh.
 */
package com.selrano.descarga.tv.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.RequestManager
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.extensions.clearImageView
import com.selrano.descarga.extensions.formatEpisodes
import com.selrano.descarga.extensions.formatSeasons
import com.selrano.descarga.extensions.formatSecondsToHm
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.intoCardWithoutPlaceholderDynamicSize
import com.selrano.descarga.extensions.invisibleView
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.extensions.navigateToDetails
import com.selrano.descarga.extensions.normalizeAssetId
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.extensions.showView
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.Remote
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.SeriesDetailsContract
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract.VideoPlayerState
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentDetailsScreenBinding
import com.selrano.descarga.tv.databinding.ViewDetailsScreenHeaderBinding
import com.selrano.descarga.tv.helpers.DetailsMenuHelper
import com.selrano.descarga.tv.models.ContributorItem
import com.selrano.descarga.tv.ui.MainScreenFragmentDirections
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.detailscontent.DetailsContentFragment
import com.selrano.descarga.tv.ui.details.detailsextras.DetailsExtrasFragment
import com.selrano.descarga.tv.ui.details.detailsrelated.DetailsRelatedFragment
import com.selrano.descarga.tv.ui.details.section.EpisodesSectionFragment
import com.selrano.descarga.tv.ui.details.section.SeasonSectionController
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import com.selrano.descarga.tv.ui.player.PlayerFragment
import com.selrano.descarga.videoplayer.utilities.AmazonAdsRequestHelper
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The details screen of a movie, series or extra: header, menu, seasons and episodes, extras,
 * related titles and the embedded player.
 */
class DetailsScreenFragment : TvBaseFragment<FragmentDetailsScreenBinding>() {

    /**
     * Constants and navigation helpers for callers that open this screen. In both helpers a null
     * flag becomes false, and in the extension a null content type becomes UNKNOWN, before
     * anything is written to the arguments.
     */
    companion object {
        /**
         * Number of extra videos requested with the main video in prepareView.
         */
        private const val EXTRA_VIDEOS_TO_REQUEST = 10
        private const val TIMEOUT_TO_CHANGE_SEASON = 1000L
        private const val LIST_SEPARATOR = ", "
        private const val VIDEO_INFO_SEPARATOR = "  •  "
        private const val GENDER_TO_SHOW = 2

        /**
         * Maximum number of items asked for when requestContinueWatching loads continue watching.
         */
        internal const val CwSeriesLimit = 30
        /**
         * Argument key read by requestContinueWatching. Only when the boolean stored under it is
         * true is continue watching loaded before the caller's flow goes on.
         */
        const val ContinueWatchingKey = "is_from_deeplink"

        /**
         * Opens this screen from the main screen through the generated directions. The id goes
         * through normalizeAssetId first, and the two nullable flags become false when they are
         * null.
         */
        fun navigateToDetails(
            navController: NavController,
            videoId: String,
            contentType: VideoType,
            urlPath: String,
            carouselId: String = "",
            isFromDeeplink: Boolean? = false,
            isFromVSK: Boolean? = false
        ) {
            // safeNavigate carries the directions, so this helper adds no navigation checks of its
            // own.
            navController.safeNavigate(
                MainScreenFragmentDirections.actionMainScreenToDetailsScreen(
                    videoId.normalizeAssetId(),
                    contentType,
                    urlPath,
                    carouselId,
                    isFromDeeplink ?: false,
                    isFromVSK ?: false
                )
            )
        }

        /**
         * Extension variant that builds the argument bundle by hand and passes shouldPop through.
         * A null showId still goes through normalizeAssetId. Unlike the helper above, it writes no
         * deep-link flag, so the target's continue-watching check reads its default.
         */
        fun NavController.navigateToDetails(
            showId: String?,
            contentType: VideoType? = VideoType.UNKNOWN,
            urlPath: String,
            carouselId: String,
            shouldPop: Boolean = true,
            isFromVSK: Boolean? = false
        ) {
            // The call resolves to the imported navigateToDetails that takes a destination id and
            // a bundle, not to this function, because the parameter lists differ.
            this.navigateToDetails(
                R.id.tv_nav_detail_fragments,
                Bundle().apply {
                    putString("selected_video_id", showId.normalizeAssetId())
                    putSerializable("selected_video_type", contentType ?: VideoType.UNKNOWN)
                    putString("selected_url_path", urlPath)
                    putString("selected_carousel_id", carouselId)
                    putBoolean("is_from_vsk", isFromVSK ?: false)
                },
                shouldPop
            )
        }
    }

    /** States related to the DetailsScreen: which menu the details screen shows. */
    enum class Screens {
        /**
         * EPISODES replaces the main menu with the season menu. DEFAULT brings back the main menu
         * and clears the section containers. See switchMenuItems.
         */
        EPISODES,
        DEFAULT
    }

    /**
     * Stays true until one landing analytics event is sent for the current view. It is cleared
     * only when the video carries page analytics metadata, and onDestroyView sets it back to true.
     */
    private var needsToSendLandingEvent = true

    private val glideRequestManager: RequestManager by inject()
    private val detailsScreenFragmentArgs by navArgs<DetailsScreenFragmentArgs>()
    /**
     * Scoped to this fragment. The continue-watching view model below is obtained from the
     * activity, so its state outlives this screen.
     */
    private val videoViewModel by viewModel<VideoViewModel>()
    internal val seriesDetailsViewModel by viewModel<SeriesDetailsViewModel>()
    private val cwViewModel by activityViewModel<ContinueWatchingViewModel>()

    private val dispatcher by inject<CoroutineDispatcher>()
    /**
     * Created on first use with the injected dispatcher. createVideoConfig uses it to validate the
     * player config and to start bid requests, and onDestroyView tears it down.
     */
    private val amazonAdsDelegate: AmazonAdsDelegate by lazy { AmazonAdsRequestHelper(dispatcher) }

    /**
     * The lazy values below read the navigation arguments once, on first access. After that they
     * stay fixed for this fragment instance, even across view recreation.
     */
    private val videoContentType: VideoType by lazy { detailsScreenFragmentArgs.selectedVideoType }
    private val videoId: String by lazy { detailsScreenFragmentArgs.selectedVideoId }
    private val isFromVSK: Boolean by lazy { detailsScreenFragmentArgs.isFromVsk }
    /**
     * Both flags depend only on the content type given in navigation, not on the type of the video
     * that is later loaded.
     */
    internal val isMovie: Boolean by lazy { videoContentType == VideoType.MOVIE }
    private val isExtra: Boolean by lazy { videoContentType == VideoType.EXTRA }

    // The item currently loaded in the player is an extra (trailer)
    private val isTrailer: Boolean
        get() = playerViewModel.getCurrentVideoItem()?.isExtra ?: false
    /**
     * Player config built by createVideoConfig for the selected video. loadPlayerFragment passes
     * it unchanged to a new player only when its first playlist item already has the id of the
     * video to play.
     */
    private var videoPlaybackConfig: PlayerConfig? = null
    /**
     * The video the menu and player act on. setVideoSelected assigns it only while it is null, so
     * the first video chosen on an instance stays selected.
     */
    internal var videoSelected: VideoDto? = null
    /**
     * Passed as hasTrailer into every menu rebuild done by initDetailsMenu.
     */
    internal var hasTrailer = false
    /**
     * Set when content ends naturally and the video is not in continue watching. While true, the
     * menu is drawn as completed, continue-watching buttons are not refreshed, back skips the
     * player exit events, and the next play restarts from the start.
     */
    internal var hasContentCompleted = false
    /**
     * Set when a trailer ends. playTrailer then reloads that trailer from the start instead of
     * resuming it, and clears the flag.
     */
    private var hasTrailerCompleted = false
    /**
     * Set by updatePlayer, true by default, so the player observer ignores the next Ended state
     * once instead of treating it as natural completion.
     */
    private var isManuallyEnded = false
    /**
     * True when the video has the subscription badge checked in invalidateVideoContent and the
     * user is not a subscriber. loadDetailsFromVideoDto shows or hides the activity's restriction
     * label from it.
     */
    private var showRestrictionLabel = false
    /**
     * False while resumed and true after onStop.
     */
    internal var isAppInBackground: Boolean = false
    /**
     * Id that the post-authentication deep link points to. saveDeeplinkPath sets it, and so does
     * the blocked next-episode handler for non-extra episodes.
     */
    private var postAuthId: String? = null
    /**
     * Taken from the current profile once, on first access, so a later profile switch is not seen
     * by this instance.
     */
    @get:JvmName("isKidProfileAtStart")
    private val isKidProfile: Boolean by lazy {
        val currentProfile = configViewModel.getCurrentProfile()
        currentProfile?.isKidProfile == true
    }

    /** Player fragment */
    internal var playerFragment: PlayerFragment? = null

    /** Internal Variables */
    private var isSeries = false
    /**
     * True only when the reverse-order feature gate is on and the series data asks for reverse
     * order. It is handed to each new episodes fragment as its "is_reversed" argument.
     */
    private var isReversed = false

    /**
     * Set when an episodes fragment transaction commits, and cleared by cleanDetailsSection.
     */
    private var episodesShown = false
    /**
     * The series being shown. For an EPISODE_TEMP video it holds the episode itself until the
     * parent series is loaded.
     */
    internal var seriesVideoDto: VideoDto? = null
    /**
     * Pending delayed season selection started when a season gains focus. It is cancelled on
     * click, on back, when the view goes away and whenever another selection starts.
     */
    internal var seasonsSelectionJob: Job? = null
    /**
     * Index of the season last focused in the season menu. DPAD_RIGHT in onKeyDown opens the
     * episodes of this index.
     */
    private var shownSeason = 0
    /**
     * Reset when the view is destroyed and when the user leaves the screen.
     */
    internal var firstEpisodeSelected = false
    /**
     * Season index whose episodes were last requested by loadSeason. -1 means none, and
     * onDestroyView resets it to -1.
     */
    private var lastSeasonIdx = -1

    /**
     * Non-null only between addEpisodesFragment and the next cleanDetailsSection. onKeyDown checks
     * it before moving right into the episodes.
     */
    private var episodesFragment: EpisodesSectionFragment? = null
    private var extrasFragment: DetailsExtrasFragment? = null

    /**
     * Both controllers are built lazily and belong to the fragment, not the view. They save and
     * restore their state through the instance bundle and are destroyed only in onDestroy, while
     * onDestroyView just detaches their adapters.
     */
    private val detailsMenuController: DetailsScreenMenuController by lazy {
        DetailsScreenMenuController(
            glideRequestManager,
            DetailsScreenFragmentDetailsMenuControllerClosure2x1(this)
        )
    }

    private val seasonListController: SeasonSectionController by lazy {
        SeasonSectionController(
            DetailsScreenFragmentSeasonListControllerClosure2x1(this),
            DetailsScreenFragmentSeasonListControllerClosure2x2(this)
        )
    }

    /**
     * Identifies this screen instance by class name and the requested video id.
     */
    override fun getFragmentFingerprint() = FragmentFingerprint(
        fragmentClassName = "DetailsScreenFragment",
        resourceId = videoId
    )

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDetailsScreenBinding =
        DetailsScreenFragmentBindLayoutClosure

    /**
     * Each controller writes its state after the fragment's own, and prepareView restores them in
     * the same order.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        detailsMenuController.onSaveInstanceState(outState)
        seasonListController.onSaveInstanceState(outState)
    }

    /**
     * The controllers outlive individual views, so they are destroyed here rather than in
     * onDestroyView. The last episode id held by the series view model is cleared as well.
     */
    override fun onDestroy() {
        detailsMenuController.onDestroy()
        seasonListController.onDestroy()
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(null))
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Cancels the background image load for the view that is going away.
        glideRequestManager.clearImageView(binding.detailsScreenBgImage)
        // The season selection job runs on the fragment's lifecycle scope, which outlives the
        // view, so it is cancelled here.
        cancelSeasonSelectionHandler()
        lastSeasonIdx = -1
        // The adapters belong to the long-lived controllers and are detached so they do not keep
        // references to the old recycler views.
        binding.detailsScreenMenuRv.adapter = null
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.adapter = null
        // Returning the video state to Idle keeps a recreated view from acting again on the last
        // Loading or Success value.
        videoViewModel.setState(VideoContract.VideoScreenState.Idle)
        amazonAdsDelegate.onDestroy()
        (childFragmentManager.findFragmentById(R.id.related_screen_section_container) as?
            DetailsRelatedFragment)?.let {
            // Child fragments are removed with state loss allowed because this can run after the
            // instance state has been saved.
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        (childFragmentManager.findFragmentById(R.id.details_screen_player_fragment) as?
            PlayerFragment)?.let {
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        // Cleared so loadPlayerFragment creates a new player for the next view.
        playerFragment = null
        firstEpisodeSelected = false
        // Lets a recreated view send the landing event again.
        needsToSendLandingEvent = true
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(null))
        super.onDestroyView()
    }

    /**
     * Order: controller state is restored, adapters are attached, collectors are registered, and
     * only then are the video and extras requested.
     */
    override fun prepareView(savedInstanceState: Bundle?) {
        detailsMenuController.onRestoreInstanceState(savedInstanceState)
        seasonListController.onRestoreInstanceState(savedInstanceState)

        binding.detailsScreenMenuRv.adapter = detailsMenuController.adapter
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.adapter =
            seasonListController.adapter
        // The ad delegate gets the player's event listener only when the player view model has
        // one.
        playerViewModel.eventListener?.let { amazonAdsDelegate.setEventHandler(it) }
        initPlayerObserver()
        initVideoVmObservers()
        initCWObserver()
        // Series collectors are registered only when the navigation type is not MOVIE.
        if (!isMovie) initSeriesVmObservers()

        videoViewModel.setEvent(
            VideoContract.Event.GetVideoByID(
                videoId = videoId,
                trackingSectionInput = TrackingSectionInput(detailsScreenFragmentArgs.selectedUrlPath,
                    detailsScreenFragmentArgs.selectedCarouselId
                )
            )
        )
        // The player is reset to NotStarted between the two requests, so a Ready or Ended value
        // left from earlier playback is not handled again by the player observer.
        playerViewModel.setState(VideoPlayerContract.VideoPlayerState.NotStarted)
        // Extras are requested with EXTRA_VIDEOS_TO_REQUEST (10) and are tracked by URL path only,
        // with no carousel id.
        videoViewModel.setEvent(
            VideoContract.Event.GetExtraVideos(
                videoId = videoId,
                count = EXTRA_VIDEOS_TO_REQUEST,
                trackingSectionInput = TrackingSectionInput(detailsScreenFragmentArgs.selectedUrlPath),
            )
        )
    }

    override fun onResume() {
        super.onResume()
        isAppInBackground = false
        // Moves menu focus back to the index the controller last recorded.
        binding.detailsScreenMenuRv.resetFocusPosition(detailsMenuController.currentFocusedIndex)
    }

    override fun onStop() {
        super.onStop()
        isAppInBackground = true
    }

    /**
     * On a token error, shows an error with a fixed code whose navigation a closure handles, then
     * reports the details path. For example, video id 123 is tracked as "/details/123".
     */
    override fun observeTokenState() {
        onTokenError {
            showNetworkError(
                "UE002",
                navControllerDelegate = DetailsScreenFragmentObserveTokenStateClosure1x1(this)
            )
            segmentHelper.trackTokenAuthError("/details/" + videoId)
        }
    }


    private fun initPlayerObserver() {
        // Collects player states while the fragment is started. Each branch below changes which
        // layer is in front: the details or the player.
        launchAtStart(
            DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure(
                playerViewModel,
                object :
                    FlowCollector<VideoPlayerState> {
                    override suspend fun emit(value: VideoPlayerState) {
                        when (value) {
                            is VideoPlayerState.Start, VideoPlayerState.Ready -> {
                                // Start or Ready: playback is prepared, so local loading is
                                // hidden. Start is matched by type and Ready by equality. If the
                                // player container is not visible, hideVideoPlayer keeps the
                                // details in front.
                                hideLocalLoading()
                                if (isMovie) {
                                    detailsMenuController.enableRestartButton()
                                }
                                if (binding.detailsScreenPlayerFragment.visibility != View.VISIBLE) {
                                    hideVideoPlayer()
                                }
                                // Consumes the auto-open request so autoPlay in the draw methods
                                // does not open the player again.
                                playerViewModel.shouldOpenPlayer = false
                            }
                            is VideoPlayerState.Ended -> {
                                // An end caused by updatePlayer is ignored once and the flag is
                                // reset, so only natural ends reach the checks below.
                                if (isManuallyEnded) {
                                    isManuallyEnded = false
                                } else {
                                    // A trailer end marks the trailer completed so playTrailer
                                    // restarts it. The details return only when the player reports
                                    // it as the last trailer; otherwise the player stays in front.
                                    if (isTrailer) {
                                        hasTrailerCompleted = true
                                        if (!playerViewModel.isLastTrailer()) {
                                            hideVideoPlayer()
                                        }
                                    } else if (isMovie ||
                                        !value.hasNextEpisode ||
                                        value.isNextEpBlocked.isVideoContentBlocked(value.nextEpBlockReason)) {
                                        // Reached for a movie, a final episode or a blocked next
                                        // episode. Content counts as completed only when the video
                                        // is no longer in continue watching, so a movie still
                                        // listed there stays not completed. Series details are
                                        // redrawn when there is no next episode. An episode whose
                                        // next episode is allowed passes through with no change
                                        // here.
                                        hasContentCompleted = !cwViewModel.isInContinueWatching(videoSelected?.id)
                                        hideVideoPlayer(isLastEpisode = !value.hasNextEpisode)
                                        if (isMovie) {
                                            // Only movies send the exit events here, with true.
                                            playerFragment?.sendPlayerExitEvents(true)
                                        }
                                    }
                                }
                            }
                            is VideoPlayerState.Error -> {
                                // On error the player container comes to front, and loading is
                                // hidden without hiding the background image.
                                showVideoPlayer()
                                hideLocalLoading(false)
                            }
                            is VideoPlayerState.Stop -> {
                                // Stop is handled like a back press.
                                handleBackPressed()
                            }
                            is VideoPlayerState.OnVideoRunning -> {
                                // Running while the container is hidden, for example after an
                                // autoplay request: the pending season selection is cancelled, the
                                // main menu is restored and the player is brought to front.
                                if (binding.detailsScreenPlayerFragment.visibility != View.VISIBLE) {
                                    cancelSeasonSelectionHandler()
                                    switchMenuItems(Screens.DEFAULT)
                                    showVideoPlayer()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        )
        launchAtStart(
            DetailsScreenFragmentInitPlayerObserverInlinedCollectAtStartClosure2(
                playerViewModel,
                object :
                    FlowCollector<VideoPlayerContract.PostPlayState> {
                    override suspend fun emit(value: VideoPlayerContract.PostPlayState) {
                        when (value) {
                            is VideoPlayerContract.PostPlayState.Ready -> {
                                // Post-play Ready opens details for the next item, keeping this
                                // screen's URL path, carousel id and VSK flag. The state is then
                                // set to Idle so the same Ready value is not acted on again.
                                findNavController().navigateToDetails(
                                    value.videoItem.id,
                                    value.videoItem.videoType,
                                    detailsScreenFragmentArgs.selectedUrlPath,
                                    detailsScreenFragmentArgs.selectedCarouselId,
                                    isFromVSK = isFromVSK
                                )
                                playerViewModel.setState(VideoPlayerContract.PostPlayState.Idle)
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        )
    }

    private fun initVideoVmObservers() {
        launchAtStart {
            // getStateFlow returns null when the view model holds no flow of that type, and then
            // nothing is collected. The handling of each value lives in the closure classes passed
            // to collect.
            videoViewModel.getStateFlow<VideoContract.VideoScreenState>()?.collect(DetailsScreenFragmentInitVideoVmObserversClosure1x1(this@DetailsScreenFragment))
        }
        launchAtStart {
            videoViewModel.getStateFlow<VideoContract.ExtraVideosState>()?.collect(DetailsScreenFragmentInitVideoVmObserversClosure2x1(this@DetailsScreenFragment))
        }
        launchAtStart {
            videoViewModel.effect.collect(DetailsScreenFragmentInitVideoVmObserversClosure3x1(this@DetailsScreenFragment))
        }
        launchAtStart(
            DetailsScreenFragmentInitVideoVmObserversInlinedCollectAtStartClosure(
                // The next-episode state lives in the video view model, not the player one.
                videoViewModel,
                object :
                    FlowCollector<VideoContract.NextEpisodeState> {
                    override suspend fun emit(value: VideoContract.NextEpisodeState) {
                        when (value) {
                            is VideoContract.NextEpisodeState.Blocked -> {
                                // Blocked next episode, first case: a non-subscriber and a
                                // subscription requirement. Nothing is shown unless the paywall
                                // gate is on. With it on, the episode becomes both the last and
                                // the selected episode, its id is kept for post-auth unless it is
                                // an extra, and the deep link is saved before the dialog opens.
                                if (!isUserSubscriber() &&
                                    checkVideoRequiresSubscription(true, value.reason)
                                ) {
                                    if (featureGateHelper.isPayWallEnabled) {
                                        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.UpdateLastEpisodeId(value.episode?.id))
                                        value.episode?.let { seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedEpisode(it)) }
                                        value.episode?.let { episode ->
                                            if (!episode.isExtra()) {
                                                postAuthId = value.id
                                            }
                                        }
                                        postAuthId?.let { savePostAuthenticationDeepLinkPath("vixapp://video/${it}") }
                                        // Devices flagged by the device resolver get a separate
                                        // dialog instead of the new paywall.
                                        if (!envConfig.deviceResolver.isSkySTB) {
                                            showNewPaywallDialog()
                                        } else {
                                            showSkyDialog()
                                        }
                                    }
                                } else if (isUserAnonymous() &&
                                    checkVideoRequiresRegistration(true, value.reason)
                                ) {
                                    // Anonymous user and registration required: the deep link is
                                    // saved with whatever postAuthId is already held, because this
                                    // branch does not update it, and then the registration wall
                                    // opens.
                                    postAuthId?.let { savePostAuthenticationDeepLinkPath("vixapp://video/${it}") }
                                    navigateToRegWall()
                                } else {
                                    // Any other block only brings the details back in front of the
                                    // player.
                                    hideVideoPlayer()
                                }
                                // Replacing the state with an empty Success handles the block
                                // once. The Success branch then passes a null episode to the
                                // player.
                                videoViewModel.setState(VideoContract.NextEpisodeState.Success(episode = null))
                            }
                            is VideoContract.NextEpisodeState.Success -> {
                                // The premium flag is true only when the episode reports itself as
                                // premium, and false for a null episode.
                                playerViewModel.updateNextEpisode(
                                    value.episode,
                                    videoRequiresSubscription = value.episode?.isPremium() == true,
                                )
                            }
                            else -> {}
                        }
                    }
                }
            )
        )
    }

    /**
     * Loading asynchronous season by id
     * @param selectedSeasonId = season index
     */
    internal fun loadSeason(series: VideoDto, selectedSeasonId: Int) {
        // The parameter is a list index, not an id. Episodes are requested only when the season
        // has none loaded and the index differs from the last one requested. For example, focusing
        // season 2 twice before its episodes arrive sends one request and leaves lastSeasonIdx at
        // 2.
        val selectedSeason = series.getSeasons().getOrNull(selectedSeasonId)
        if (selectedSeason != null) {
            if (!selectedSeason.hasEpisodes() && lastSeasonIdx != selectedSeasonId) {
                lastSeasonIdx = selectedSeasonId
                videoViewModel.setEvent(
                    VideoContract.Event.GetSeasonByID(
                        seriesId = series.id,
                        seasonId = selectedSeason.id,
                        trackingSectionInput = TrackingSectionInput(
                            urlPath = detailsScreenFragmentArgs.selectedUrlPath,
                            pageItemId = detailsScreenFragmentArgs.selectedCarouselId,
                        ),
                    ),
                )
            }
        } else {
            // An index with no season, such as 5 on a three-season series or -1, resets the
            // selection to 0 when the series has any season. Otherwise the series' availability,
            // blocked flag and reason are passed on as a no-season error.
            if (series.hasSeasons()) {
                seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedSeason(0))
            } else {
                // maybe is content with no season or is coming from blocked territory
                seriesDetailsViewModel.setNoSeasonError(
                    series.videoContentStreamAvailability?.isBlocked,
                    series.videoContentStreamAvailability?.reason,
                )
            }
        }
    }

    /**
     *  Init state collectors
     */
    private fun initSeriesVmObservers() {
        // Each collector receives one kind of series state: selected season, series content,
        // selected episode, or the effects stream.
        launchAtStart {
            seriesDetailsViewModel.getStateFlow<SeriesDetailsContract.SelectedSeason>()?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure1x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.getStateFlow<SeriesDetailsContract.SeriesContent>()?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure2x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.getStateFlow<SeriesDetailsContract.SelectedEpisode>()?.collect(DetailsScreenFragmentInitSeriesVmObserversClosure3x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            seriesDetailsViewModel.effect.collect(DetailsScreenFragmentInitSeriesVmObserversClosure4x1(this@DetailsScreenFragment))
        }
    }

    /**
     * Load continue watching if it exists. Checking the continue watching flag
     */
    internal fun requestContinueWatching(continueWithFlow: (isContinueWatching: Boolean) -> Unit) {
        // The result always goes through continueWithFlow. It is false right away for anonymous
        // users, when the argument flag is off, or when the continue-watching state is not Idle,
        // including when no such state flow exists. Otherwise the answer comes later from the
        // collector, after a load of up to CwSeriesLimit (30) items.
        if (isUserAnonymous().not()) {
            val continueWatchingEnabled = arguments?.getBoolean(ContinueWatchingKey, false) ?: false
            if (continueWatchingEnabled) {
                // Searches the view model's flows for the one whose current value is a
                // continue-watching state.
                val stateFlow = cwViewModel.stateFlows.firstOrNull {
                    it.value is ContinueWatchingScreenContract.ContinueWatchingState
                }
                val cwState =
                    (stateFlow?.value as? ContinueWatchingScreenContract.ContinueWatchingState)?.let { it }
                if (cwState is ContinueWatchingScreenContract.ContinueWatchingState.Idle) {
                    // The collector is started before the load event is sent.
                    launchAtStart {
                        cwViewModel.getStateFlow<ContinueWatchingScreenContract.ContinueWatchingState>()?.collect(DetailsScreenFragmentRequestContinueWatchingClosure1x1(continueWithFlow))
                    }
                    cwViewModel.setEvent(
                        ContinueWatchingScreenContract.Event.LoadContinueWatching(
                            count = CwSeriesLimit,
                            trackingSection = TrackingSectionInput(urlPath = "", pageItemId = cwViewModel.carouselMetadata?.id.orEmpty()),
                        ),
                    )
                } else {
                    continueWithFlow(false)
                }
            } else {
                continueWithFlow(false)
            }
        } else {
            continueWithFlow(false)
        }
    }

    // Named apart on the JVM from the setter of videoSelected, whose signature it shares.
    @JvmName("selectVideo")
    internal fun setVideoSelected(data: VideoDto) {
        // Only the first call on an instance does anything. The cases are tried in order: a
        // non-series video in continue watching takes the stored copy; a series with a
        // continue-watching entry takes that episode; any other series takes its first episode;
        // anything else is used as is. A config is then built for the chosen video.
        if (videoSelected == null) {
            val video = when {
                data.videoType != VideoType.SERIES &&
                    cwViewModel.isInContinueWatching(data.id) -> {
                    Timber.i("ActiveVideo = Episode or Movie loaded from CW Episodes")
                    cwViewModel.getVideo(data.id.orEmpty())
                }

                data.videoType == VideoType.SERIES && cwViewModel.isSeriesInContinueWatching(data.id.orEmpty()) -> {
                    Timber.i("ActiveVideo = Episode loaded from CW Series")
                    cwViewModel.getVideoFromSeries(data.id.orEmpty())
                }

                data.videoType == VideoType.SERIES -> {
                    Timber.i("ActiveVideo = Episode loaded from season of Series an not from CW ")
                    // CW was not taken into consideration
                    data.getFirstEpisode()
                }

                else -> {
                    Timber.i("ActiveVideo = Episode or Movie not loaded from CW")
                    // CW was not taken into consideration
                    data
                }
            }
            videoSelected = video
            createVideoConfig(video)
            // Runs after videoSelected is assigned because isPremiumContent reads it. With the
            // experiment flag on, a kid profile leaves the screen at once when the content needs a
            // subscription.
            if (experimentsGateHelper.findValueForIsUpsellEntryPointsForKidsDisabled() &&
                isKidProfile() && isPremiumContent()
            ) {
                findNavController().navigateUp()
            }
        }
    }

    private fun saveSeriesForContinueWatching(video: VideoDto?, position: Int) {
        // Saves the position only for a SERIES video whose id is already in the continue-watching
        // series list.
        video?.id?.also { seriesId ->
            if (cwViewModel.isSeriesInContinueWatching(seriesId) &&
                video.videoType == VideoType.SERIES
            ) {
                cwViewModel.saveSeriesForContinueWatching(video, position)
            }
        }
    }

    private fun initCWObserver() {
        launchAtStart {
            // The continue-watching state collector holds no reference to this fragment.
            cwViewModel.getStateFlow<ContinueWatchingScreenContract.ContinueWatchingState>()?.collect(DetailsScreenFragmentInitCWObserverClosure1x1)
        }

        // Each successful season load asks the continue-watching view model for the progress of
        // that season's episodes. Other states are ignored.
        val collector = FlowCollector<VideoContract.SeasonEpisodesState> {
            when (it) {
                is VideoContract.SeasonEpisodesState.Success -> {

                    Timber.d(
                        "GetProfileMediaStatus TAB size: " + it.list.size
                    )
                    cwViewModel.setEvent(
                        ContinueWatchingScreenContract.Event.LoadEpisodesCWProgress(it.list)
                    )
                }

                else -> {
                    // DO NOTHING
                }
            }
        }
        // Attaches the collector above to the video view model's season-episodes state.
        launchAtStart(
            DetailsScreenFragmentInitCWObserverInlinedCollectAtStartClosure(videoViewModel, collector)
        )

        // Effects from both view models are handled by closures that hold this fragment.
        launchAtStart {
            cwViewModel.effect.collect(DetailsScreenFragmentInitCWObserverClosure3x1(this@DetailsScreenFragment))
        }

        launchAtStart {
            videoViewModel.effect.collect(DetailsScreenFragmentInitCWObserverClosure4x1(this@DetailsScreenFragment))
        }
    }

    /**
     * Entry point for a loaded video, chosen by its type. The restriction flag is always set
     * before loadDetailsFromVideoDto reads it. A null video or an unlisted type does nothing.
     */
    fun invalidateVideoContent(video: VideoDto?) {
        when (video?.videoType) {
            VideoType.EPISODE -> {
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                setVideoSelected(video)
                loadDetailsFromVideoDto(video)
                binding.progressBarContainer.hideView()

                // The landing event is sent at most once per view, and only when analytics
                // metadata is present.
                if (needsToSendLandingEvent) {
                    video.pageAnalyticsMetadata?.let {
                        segmentHelper.userLandedOnDynamicScreen(it)
                        needsToSendLandingEvent = false
                    }
                }
            }
            VideoType.SERIES -> {
                // For a series, setVideoSelected picks the episode to play, and the series itself
                // is kept in seriesVideoDto.
                isSeries = true
                seriesVideoDto = video
                setVideoSelected(video)

                // Stores the series' own videoPosition in continue watching when the series is
                // already listed there.
                saveSeriesForContinueWatching(video = video, position = video.videoPosition)

                isReversed = if (featureGateHelper.isChronologicalReverseEnabled) {
                    video.videoTypeData?.asVideoTypeSeriesData?.hasReverseOrder ?: false
                } else {
                    false
                }

                // Because setVideoSelected ignores repeated calls, the selected episode sent here
                // is whichever video was chosen first on this instance.
                seriesDetailsViewModel.setEvent(
                    SeriesDetailsContract.Event.SetSelectedSeries(
                        seriesContent = video,
                        selectedEpisode = videoSelected
                    )
                )
                // The flag is set after the series event. The activity label only changes when
                // loadDetailsFromVideoDto runs later.
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
            }
            // A temporary episode is stored as both the series and the selection, and then its
            // parent series is requested by id. Nothing is requested when the episode has no
            // series id.
            VideoType.EPISODE_TEMP -> {
                seriesVideoDto = video
                setVideoSelected(video)
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                video?.videoTypeData?.asVideoTypeEpisodeData?.seriesId?.let { seriesId ->
                    val trackingSectionInput = TrackingSectionInput(
                        urlPath = detailsScreenFragmentArgs.selectedUrlPath,
                        pageItemId = detailsScreenFragmentArgs.selectedCarouselId
                    )
                    videoViewModel.setEvent(
                        VideoContract.Event.GetVideoByID(
                            videoId = seriesId,
                            trackingSectionInput = trackingSectionInput
                        )
                    )
                }
            }
            // Clips and movies follow the episode path but send no landing event.
            VideoType.CLIP, VideoType.MOVIE -> {
                showRestrictionLabel = video.containsBadge(BadgeType.VIX_PLUS)
                        && !userViewModel.isUserSubscriber()
                setVideoSelected(video)
                loadDetailsFromVideoDto(video)
                binding.progressBarContainer.hideView()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Returns early while content is completed. Otherwise the series id is checked against both
     * continue-watching lists and then the selected video is checked, so updateMenuWithCW can run
     * twice with the same premium flag.
     */
    fun updateCWMenuButtonsForSelectedVideo() {
        if (hasContentCompleted) {
            return
        }
        seriesVideoDto?.id?.let { seriesId ->
            Timber.d("hideVideoPlayer seriesId=%s", seriesId)
            if (cwViewModel.isInContinueWatching(seriesId) ||
                    cwViewModel.isSeriesInContinueWatching(seriesId)
            ) {
                detailsMenuController.updateMenuWithCW(
                    isPremiumContent()
                )
            }
        }

        if (cwViewModel.isInContinueWatching(videoSelected?.id)) {
            detailsMenuController.updateMenuWithCW(
                isPremiumContent()
            )
        }
    }

    fun onKeyDown(event: KeyEvent?): Boolean {
        // A null event and any action other than key-down return true without doing anything.
        if (event == null || event.action != KeyEvent.ACTION_DOWN) return true
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed()
            return true
        }

        // While the player covers the screen, keys go to the player and false is returned.
        if (binding.detailsScreenPlayerFragment.visibility == View.VISIBLE && binding.detailsScreenDetailsContainer.visibility != View.VISIBLE) {
            playerFragment?.onRemoteControlEvent(event.keyCode)
            return false
        }

        // Right from the details moves into the episodes of the last focused season, but only when
        // an episodes section exists and the details container allows it.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && episodesFragment != null && binding.detailsScreenDetailsContainer.canMoveToEpisodesAndInvalidate()) {
            seasonMenuItemClicked(shownSeason)
            return true
        }
        return false
    }

    private fun handleBackPressed() {
        // Each press closes one layer: an open section or related view returns to the main menu; a
        // visible player gives way to the details, or dismisses its upsell first; otherwise the
        // screen is left.
        if (binding.detailsScreenDetailsContainer.visibility == View.VISIBLE) {
            if (binding.detailsScreenSectionContainer.visibility == View.VISIBLE) {
                cancelSeasonSelectionHandler()
                switchMenuItems(Screens.DEFAULT)
                return
            } else if (binding.relatedScreenSectionContainer.visibility == View.VISIBLE) {
                cancelSeasonSelectionHandler()
                switchMenuItems(Screens.DEFAULT)
                return
            }
        }
        if (binding.detailsScreenPlayerFragment.visibility == View.VISIBLE) {
            if (playerFragment?.isUpsellVisible() == true) {
                playerFragment?.dismissUpsell()
            } else {
                // The player is hidden, the episodes' continue-watching list is reloaded and focus
                // goes to the episodes. Exit events are sent only when content is not marked
                // completed.
                hideVideoPlayer()
                reloadEpisodesCWList()
                episodesSectionRequestFocus()
                if(!hasContentCompleted) {
                    playerFragment?.sendPlayerExitEvents()
                }
                playerFragment?.hidePlayerControlsInstantly()
                // Setting Ready runs the Ready branch of the player observer. With the container
                // hidden, that branch calls hideVideoPlayer again and clears shouldOpenPlayer.
                playerViewModel.setState(VideoPlayerContract.VideoPlayerState.Ready)
            }
            return
        }
        // Leaving the screen clears the saved post-auth path and pauses the player.
        clearPostAuthenticationDeepLinkPath()
        firstEpisodeSelected = false
        playerFragment?.pausePlayer()
        findNavController().navigateUp()
    }

    internal fun loadPlayerFragment(video: VideoDto?, resetPosition: Boolean = false) {
        // Builds the player only once. Nothing happens when a player already exists or the video
        // is null.
        if (playerFragment == null && video != null) {
            saveDeeplinkPath(videoSelected)
            playerFragment = PlayerFragment()
            val args = Bundle()
            val currentItemId = videoPlaybackConfig?.playlist?.firstOrNull()?.canonicalId
            // If the config's first item is already this video, the config is passed as is.
            // Otherwise an updated item is built with resetPosition, the debug flag from the menu
            // preferences and the primary color as the remote's active color. For example, a
            // config built for episode A with trailer B to play yields an item for B.
            if (currentItemId != video.id) {
                val videoData = VideoMappingHelper.updateVideoItem(
                    videoPlaybackConfig, video, resetPosition
                )
                videoData?.overrideConvivaInProduction =
                    MenuPreferences.getInstance().isConvivaDebugEnabled
                videoData?.remote?.activeColor =
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary_color
                    )
                args.putParcelable("video_data", videoData)
            } else {
                args.putParcelable("video_data", videoPlaybackConfig)
            }
            args.putBoolean("is_from_details", true)
            playerFragment?.apply {
                arguments = args
            }
            // The commit is synchronous, so playerFragment methods called right after this act on
            // an attached fragment.
            childFragmentManager.beginTransaction().add(
                R.id.details_screen_player_fragment,
                playerFragment!!
            ).commitNowAllowingStateLoss()
        }
    }

    private fun createVideoConfig(video: VideoDto?) {
        // Stores a new config for the video. When a context exists, it also requests ad bids for
        // the first playlist item, and if the delegate validates the config, hands the config to
        // the player view model. Without a context only the config is stored.
        var uiState: UiState? = null
        videoPlaybackConfig = getInitialVideoConfig(video)
        context?.let {
            requestAdsBids(videoPlaybackConfig?.playlist?.firstOrNull())
            // videoPlaybackConfig was assigned just above from a non-null return, hence the
            // non-null assertion.
            if (amazonAdsDelegate.validateAmazonAPS(videoPlaybackConfig!!, it)) {
                videoPlaybackConfig?.let { config ->
                    playerViewModel.setPlayerConfig(config)
                }
                playerViewModel.getCurrentVideoItem()?.let { videoItem ->
                    // Current Amazon bids state, if the view model holds one
                    uiState = playerViewModel.stateFlows
                        .filterIsInstance<MutableStateFlow<*>>()
                        .firstOrNull { it.value is VideoPlayerContract.AmazonBidsState }?.value as? UiState
                    // A request is started only from Idle, and the state moves to Loading so a
                    // repeated call does not start a second request.
                    if (uiState is VideoPlayerContract.AmazonBidsState.Idle) {
                        amazonAdsDelegate.performAmazonApsRequest(
                            it,
                            videoItem,
                            lifecycleScope,
                            videoPlaybackConfig?.currentCountry.orEmpty()
                        )
                        playerViewModel.setState(VideoPlayerContract.AmazonBidsState.Loading)
                    }
                }
            }
        }
    }

    private fun getInitialVideoConfig(
        video: VideoDto?,
        resetPosition: Boolean = false
    ): PlayerConfig {
        // The continue-watching selection is made before getVideoProgress is read for the progress
        // below.
        video?.let { videoDto ->
            cwViewModel.selectVideo(videoDto)
        }
        return VideoMappingHelper.createConfigObjVOD(
            videoSelected = video,
            resetPosition = resetPosition,
            trackingSectionInput = TrackingSectionInput(
                urlPath = detailsScreenFragmentArgs.selectedUrlPath,
                pageItemId = detailsScreenFragmentArgs.selectedCarouselId
            ),
            progressSeconds = cwViewModel.getVideoProgress()
        ).apply {
            // The embedded player never autoplays, shows the default controls and has quick next
            // episode turned off. It also gets a fresh Remote and the URL path from the navigation
            // arguments.
            features?.apply {
                autoplay = false
                showDefaultControls = true
                quickNextEpisode = false
            }
            remote = Remote()
            urlPath = detailsScreenFragmentArgs.selectedUrlPath
            overrideConvivaInProduction = MenuPreferences.getInstance().isConvivaDebugEnabled
        }
    }

    internal fun updatePlayer(
        video: VideoDto?,
        restartPosition: Boolean = false,
        manuallyEnded: Boolean = true
    ) {
        // A null video is ignored, and a blocked stream only brings the details back.
        video ?: return
        if (video.videoContentStreamAvailability?.isBlocked.isVideoContentBlocked(video.videoContentStreamAvailability?.reason)) {
            hideVideoPlayer()
            return
        }
        // The default of true makes the player observer ignore the next Ended state.
        isManuallyEnded = manuallyEnded
        // Takes effect only when no player exists yet. restartPosition is passed through as
        // resetPosition.
        loadPlayerFragment(video, restartPosition)
        cwViewModel.selectVideo(video)
        // The resume point comes from continue watching unless a restart is asked for. For
        // example, a listed video with restartPosition false resumes at its stored progress, while
        // true starts at zero.
        val videoItem = if (
            cwViewModel.isInContinueWatching(video.id) && !restartPosition
        ) {
            VideoMappingHelper.createVideoItem(
                videoSelected = video,
                resetPosition = false,
                progressSeconds = cwViewModel.getVideoProgress()
            )
        } else {
            VideoMappingHelper.createVideoItem(
                videoSelected = video,
                resetPosition = restartPosition
            )
        }
        playerViewModel.updateVideoItem(videoItem)
        // Saves the deep link for videoSelected, which can differ from the video just loaded, such
        // as a trailer.
        saveDeeplinkPath(videoSelected)
    }

    private fun drawDetails(detailsMetadata: DetailsMetadata, forceUpdate: Boolean = false) {
        val title = binding.detailsScreenHeader.videoTitle.text
        // The first draw wins: the header is drawn only while the title is empty, unless
        // forceUpdate is set. A later drawMovieDetails call therefore leaves the header as it is
        // but still rebuilds the menu.
        if (title.isNullOrEmpty() || forceUpdate) {
            glideRequestManager.intoCardWithoutPlaceholderDynamicSize(
                detailsMetadata.imageLink.orEmpty(),
                binding.detailsScreenBgImage
            )
            drawInfoDetails(
                detailsMetadata,
                binding.detailsScreenHeader
            )
            binding.detailsScreenHeader.detailsScreenHeaderContainer.showView()
            binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.showView()
            binding.detailsScreenDetailsContainer.showView()
            binding.detailsScreenMenuRv.showView()
            binding.detailsScreenMenuRv.requestFocus()
            // The season menu has its own header copy, filled with the same metadata.
            drawInfoDetails(detailsMetadata, binding.detailsScreenSeasonMenu.seasonDetailsScreenHeader)
        }
    }

    private fun drawInfoDetails(
        detailsMetadata: DetailsMetadata,
        detailsView: ViewDetailsScreenHeaderBinding
    ) {
        detailsView.videoTitle.text = detailsMetadata.title.orEmpty()
        detailsView.detailDescription.text = detailsMetadata.description.orEmpty()
        detailsView.premiumBadge.visibility = if (detailsMetadata.showPremium) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Info items, in order: new-episodes tag, free-episodes tag, then duration for a movie,
        // episode count for a novela or season count for other series, then up to two genres and
        // the year. Empty items are dropped, the rest are joined with a bullet, and the bold tags
        // are rendered by Html.fromHtml.
        val videoInfo = mutableListOf<String>()

        if (detailsMetadata.showNewEpisodes) {
            videoInfo.add("<b>${getString(R.string.tag_new_episodes)}</b>")
        }

        if (detailsMetadata.showFreeEpisodes) {
            videoInfo.add("<b>${getString(R.string.tag_free_episodes)}</b>")
        }

        // The movie test uses the navigation type, not the metadata. Null or non-positive counts
        // and durations are skipped.
        if (isMovie) {
            detailsMetadata.duration?.takeIf { it > 0 }?.let { duration ->
                videoInfo.add(duration.formatSecondsToHm(requireContext()))
            }
        } else {
            if (detailsMetadata.isNovela == true) {
                detailsMetadata.episodes?.takeIf { it > 0 }?.let { episodes ->
                    videoInfo.add(episodes.formatEpisodes(requireContext()))
                }
            } else {
                detailsMetadata.seasons?.takeIf { it > 0 }?.let { seasons ->
                    videoInfo.add(seasons.formatSeasons(requireContext()))
                }
            }
        }
        // For example, genres Drama, Comedy, Horror give "Drama, Comedy". An empty list gives an
        // empty item, which the filter below drops.
        detailsMetadata.genres?.let { genres ->
            videoInfo.add(genres.take(2).joinToString(", "))
        }
        detailsMetadata.copyrightYear?.let { copyrightYear ->
            videoInfo.add(copyrightYear.toString())
        }

        detailsView.videoInformation.text =
            Html.fromHtml(videoInfo.filter { it.isNotEmpty() }.joinToString("  •  "))

        // The run block sets the rating text as a side effect and yields true. Null or empty
        // ratings skip it, and the view is hidden.
        val showRating =
            !detailsMetadata.ratings.isNullOrEmpty() && run {
                detailsView.videoRating.text =
                    detailsMetadata.ratings.map { rating -> rating.ratingValue }.joinToString(", ")
                true
            }
        detailsView.videoRating.visibility = if (showRating) View.VISIBLE else View.GONE

        detailsView.detailsScreenHeaderContainer.visibility = View.VISIBLE
    }

    private fun initDetailsMenu(
        isVideoReady: Boolean,
        videoType: VideoType?,
        position: Int?,
        completed: Boolean?,
        hasSeasons: Boolean,
        hasSimilarVideos: Boolean,
        hasTrailer: Boolean,
        isNews: Boolean = false
    ) {
        // The extras section is offered for movies, extras and series with seasons. Similar titles
        // are hidden for news, and for kid profiles when the experiment flag is on.
        val showExtras = isMovie || isExtra || hasSeasons
        val kidsGateHidesCarousel = experimentsGateHelper.findValueForIsRecommendedTabForKidsDisabled()
        detailsMenuController.updateDetailsMenu(
            isVideoReady = isVideoReady,
            contentType = videoType ?: VideoType.UNKNOWN,
            position = position,
            completed = completed,
            hasSeasons = hasSeasons,
            hasSimilarVideos = hasSimilarVideos && !isNews && !(isKidProfile() && kidsGateHidesCarousel),
            hasDetails = showExtras,
            hasTrailer = hasTrailer,
            requiresSub = isPremiumContent()
        )
    }

    fun loadDetailsFromVideoDto(video: VideoDto?) {
        // The activity-level restriction label follows showRestrictionLabel. For a non-series
        // video the config is rebuilt and the up-next upsell is set up before or after drawing, as
        // ordered here.
        video?.let { videoDto ->
            requireActivity()
                .findViewById<ConstraintLayout>(R.id.restriction_label_layout)
                .visibility = if (showRestrictionLabel) View.VISIBLE else View.GONE
            if (videoDto.videoType != VideoType.SERIES) {
                createVideoConfig(videoDto)
                drawMovieDetails(videoDto)
                playerViewModel.setupMovieUpNextUpsell(videoDto)
            } else {
                drawSeriesDetails(videoDto)
            }
        }
    }

    internal fun drawExtraDetails() {
        // Redraws by navigation type: movies and extras use the selected video, and anything else
        // uses the stored series.
        when (isMovie || isExtra) {
            true -> videoSelected?.let { drawMovieDetails(it) }
            else -> seriesVideoDto?.let { drawSeriesDetails(it) }
        }
    }

    internal fun drawMovieDetails(videoDto: VideoDto?, playbackReset: Boolean = false) {
        val mainImage = getImageLink(videoDto)
        val title = videoDto?.title
        val content = videoDto?.description
        val isPremium = videoDto?.badges?.contains(BadgeType.PREMIUM) == true
        val hasNewEpisodes = videoDto?.badges?.contains(BadgeType.NEW_EPISODES) == true
        val hasFreeEpisodes = videoDto?.badges?.contains(BadgeType.FREE_EPISODES) == true
        val duration = videoDto?.videoDuration
        val genres = videoDto?.genres
        val copyrightYear = videoDto?.copyrightYear
        val ratings = videoDto?.ratings
        // Fixed values keep the info line to duration, genres and year for anything drawn through
        // this path.
        val isNovela = false
        val seasonsCount = 0
        val episodesCount = 0

        drawDetails(
            DetailsMetadata(
                imageLink = mainImage,
                title = title,
                description = content,
                showPremium = isPremium,
                showNewEpisodes = hasNewEpisodes,
                showFreeEpisodes = hasFreeEpisodes,
                duration = duration,
                genres = genres,
                copyrightYear = copyrightYear,
                ratings = ratings,
                isNovela = isNovela,
                seasons = seasonsCount,
                episodes = episodesCount
            )
        )

        // The video counts as ready when it has a VOD id. Without one, it is ready when its stream
        // is blocked or when the player holds extras; for example, a title with only trailers is
        // ready.
        val vodMcpId = videoSelected?.getVodMcpId()
        val isVideoReady = if (vodMcpId.isNullOrEmpty()) {
            var result = videoSelected?.videoContentStreamAvailability?.isBlocked == true
            if (!result) result = playerViewModel.extrasListNotEmpty()
            result
        } else {
            true
        }

        // The position is 0 after a playback reset and otherwise the percent complete. Completed
        // is never shown while a trailer is loaded.
        initDetailsMenu(
            isVideoReady = isVideoReady,
            videoType = videoDto?.videoType ?: VideoType.UNKNOWN,
            position = if (playbackReset) 0 else videoSelected?.videoPercentComplete,
            completed = hasContentCompleted && isTrailer.not(),
            hasSeasons = false,
            hasSimilarVideos = true,
            hasTrailer = hasTrailer
        )
        // Continue-watching buttons are applied after the menu is rebuilt, and autoplay runs last.
        updateCWMenuButtonsForSelectedVideo()
        autoPlay(isVideoReady)
    }

    private fun autoPlay(isVideoReady: Boolean) {
        // The synthetic item has title -1, which menuItemSelectedListener treats as having no
        // analytics label.
        if (isVideoReady && playerViewModel.shouldOpenPlayer) {
            menuItemSelectedListener(
                DetailsMenuHelper.DetailsMenuItem(
                    title = -1,
                    icon = -1,
                    type = DetailsMenuHelper.MenuItemType.PLAY_NOW,
                    enabled = true
                )
            )
        }
    }

    internal fun drawSeriesDetails(
        videoDto: VideoDto?,
        forceUpdate: Boolean = false
    ) {
        // A novela is passed to the menu as EPISODE and any other series as SERIES. Duration is
        // always null here.
        val isNovela = videoDto?.videoTypeData?.asVideoTypeSeriesData?.seriesSubType == SeriesTypeDto.NOVELA
        val imageLink = getImageLink(videoDto)
        val title = videoDto?.title
        val content = videoDto?.description
        val isPremium = videoDto?.badges?.contains(BadgeType.PREMIUM) == true
        val hasNewEpisodes = videoDto?.badges?.contains(BadgeType.NEW_EPISODES) == true
        val hasFreeEpisodes = videoDto?.badges?.contains(BadgeType.FREE_EPISODES) == true
        val duration = null
        val genres = videoDto?.genres
        val copyrightYear = videoDto?.copyrightYear
        val rating = videoDto?.ratings
        val seasonsCount = videoDto?.seasonsCount
        val episodesCount = videoDto?.episodesCount
        drawDetails(
            DetailsMetadata(
                imageLink = imageLink,
                title = title,
                description = content,
                showPremium = isPremium,
                showNewEpisodes = hasNewEpisodes,
                showFreeEpisodes = hasFreeEpisodes,
                duration = duration,
                genres = genres,
                copyrightYear = copyrightYear,
                ratings = rating,
                isNovela = isNovela,
                seasons = seasonsCount,
                episodes = episodesCount
            ),
            forceUpdate
        )

        // Same readiness rule as in drawMovieDetails.
        val vodMcpId = videoSelected?.getVodMcpId()
        val isVideoReady = if (vodMcpId.isNullOrEmpty()) {
            var result = videoSelected?.videoContentStreamAvailability?.isBlocked == true
            if (!result) result = playerViewModel.extrasListNotEmpty()
            result
        } else {
            true
        }

        initDetailsMenu(
            isVideoReady = isVideoReady,
            videoType = if (isNovela) VideoType.EPISODE else VideoType.SERIES,
            position = videoSelected?.videoPercentComplete,
            completed = hasContentCompleted && isTrailer.not(),
            hasSeasons = videoDto?.hasSeasons() == true,
            hasSimilarVideos = true,
            hasTrailer = hasTrailer,
            isNews = videoDto?.isNews() ?: false
        )
        updateCWMenuButtonsForSelectedVideo()
        // The season list takes focus only when no episodes section exists, and then it receives
        // the seasons.
        seasonListController.shouldFocus = episodesFragment == null
        seasonListController.seasons = videoDto?.getSeasons()
        // The landing event is sent at most once per view, and only with analytics metadata.
        if (videoDto?.videoType != VideoType.MOVIE &&
            needsToSendLandingEvent
        ) {
            videoDto?.pageAnalyticsMetadata?.let {
                segmentHelper.userLandedOnDynamicScreen(it)
                needsToSendLandingEvent = false
            }
        }
        autoPlay(isVideoReady)
        // Opened from VSK: playback starts through the menu controller right after autoPlay.
        if (isFromVSK) {
            Timber.d("Automatic playback")
            detailsMenuController.play()
        }
    }

    internal fun showVideoPlayerWithLoading() {
        // Loading variant: the player container is shown and focused, and the details are hidden.
        // The background, gradient, spinner and selected title stay up until the Ready branch
        // hides them.
        showPlayerContainer()
        if (binding.detailsScreenDetailsContainer.isVisible) {
            binding.detailsScreenDetailsContainer.hideView()
        }
        binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible = true
        binding.progressBarContainer.showView()
        binding.progressBarText.showView()
        binding.detailsScreenBgImage.isVisible = true
        binding.videoTitle.text = videoSelected?.title.orEmpty()
        binding.videoTitle.showView()
    }

    internal fun showVideoPlayer() {
        // Player fully in front: background, gradient, details and loading are all hidden.
        showPlayerContainer()
        if (binding.detailsScreenBgImage.isVisible) {
            binding.detailsScreenBgImage.hideView()
        }
        if (binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible) {
            binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.hideView()
        }
        if (binding.detailsScreenDetailsContainer.isVisible) {
            binding.detailsScreenDetailsContainer.hideView()
        }
        hideLocalLoading()
    }

    private fun showPlayerContainer() {
        // Player controls are requested before the container is shown and focused.
        playerFragment?.requestPlayerControls()
        binding.detailsScreenPlayerFragment.showView()
        binding.detailsScreenPlayerFragment.requestFocus()
    }

    private fun hideLocalLoading(hideBgImage: Boolean = true) {
        // Passing false keeps the background and gradient, which the error branch relies on.
        if (hideBgImage) {
            binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.isVisible = false
            binding.detailsScreenBgImage.isVisible = false
        }
        binding.progressBarContainer.hideView()
        binding.progressBarText.hideView()
        binding.videoTitle.hideView()
    }

    internal fun hideVideoPlayer(isLastEpisode: Boolean = false) {
        // The reverse of showVideoPlayer: the player is paused and hidden and the details come
        // back. With isLastEpisode, series details are redrawn from seriesVideoDto without
        // forceUpdate, so the header is not redrawn if it already has a title.
        hideLocalLoading()
        playerFragment?.hidePlayerController()
        playerFragment?.pausePlayer()
        if (isLastEpisode) {
            drawSeriesDetails(seriesVideoDto)
        }
        binding.detailsScreenPlayerFragment.invisibleView()
        binding.detailsScreenBgImage.showView()
        binding.detailsScreenBgImageGradient.bgFragmentDetailsGradient.showView()
        binding.detailsScreenDetailsContainer.showView()
        updateCWMenuButtonsForSelectedVideo()
        // Focus goes back to the season menu when it is visible, and otherwise to the main menu.
        if (binding.detailsScreenSeasonMenu.root.isVisible) {
            binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.restoreFocus()
        } else {
            binding.detailsScreenMenuRv.restoreFocus()
        }
    }

    fun menuItemSelectedListener(selectedMenuItem: DetailsMenuHelper.DetailsMenuItem) {
        // Every action first returns to the main menu, which also clears the section containers.
        switchMenuItems(Screens.DEFAULT)
        when (selectedMenuItem.type) {
            DetailsMenuHelper.MenuItemType.PLAY_NOW,
            DetailsMenuHelper.MenuItemType.CONTINUE_WATCHING -> {
                // Analytics run only for a real string resource id. Synthetic items use -1.
                selectedMenuItem.title.takeIf { it != -1 }?.let {
                    segmentHelper.userClickedDetailsPageHeroButton(
                        videoSelected?.title,
                        videoSelected?.id,
                        videoSelected?.videoType?.name,
                        getString(it),
                        videoSelected?.getContentGroup()
                    )
                }
                binding.progressBarContainer.hideView()
                removeSectionContainer()

                // The geo block and then the kids block each show an error dialog and return.
                // These early returns leave hasContentCompleted unchanged.
                val isVideoGeoBlocked = checkVideoGeoBlock(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoGeoBlocked) {
                    showNetworkError("451", navControllerDelegate = ::showErrorDialog)
                    return
                }

                val isVideoKidsBlocked = checkVideoIsBlockedForKids(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoKidsBlocked) {
                    showNetworkError("KIDS_NOT_ALLOWED", navControllerDelegate = ::showErrorDialog)
                    return
                }

                if (!isVideoValidToPlay(videoSelected)) return
                // Completed content restarts from position 0: a series from its first episode, a
                // movie from the selected video.
                if (hasContentCompleted) {
                    val video = if (!isMovie) seriesVideoDto?.run { getFirstEpisode() } else videoSelected
                    updatePlayer(video, restartPosition = true)
                    playerFragment?.run {
                        showVideoPlayer()
                        playPlayer()
                    }
                } else {
                    // No player yet: the selected video is preferred when it has a VOD id, and
                    // otherwise the first extra. Nothing is played when neither passes.
                    when (playerFragment) {
                        null -> {
                            val selectedVideo = playerViewModel.extrasList?.firstOrNull()
                            when {
                                isVideoValidToPlay(videoSelected) && !videoSelected?.getVodMcpId().isNullOrEmpty() -> {
                                    showVideoPlayerWithLoading()
                                    loadPlayerFragment(videoSelected)
                                }
                                isVideoValidToPlay(selectedVideo) && selectedVideo != null -> {
                                    showVideoPlayerWithLoading()
                                    loadPlayerFragment(selectedVideo)
                                }
                            }
                        }
                        else -> {
                            // Player exists: if a trailer is loaded, the config is rebuilt and the
                            // selected video is loaded behind the loading view. Otherwise the
                            // current item resumes.
                            when {
                                isTrailer -> {
                                    if (isVideoValidToPlay(videoSelected)) {
                                        createVideoConfig(videoSelected)
                                        showVideoPlayerWithLoading()
                                        updatePlayer(videoSelected)
                                    }
                                }
                                else -> {
                                    showVideoPlayer()
                                    playerFragment?.playPlayer()
                                }
                            }
                        }
                    }
                }
                // Reached by every play path that did not return early.
                hasContentCompleted = false
            }
            DetailsMenuHelper.MenuItemType.PLAY_FROM_BEGINNING -> {
                // Cleared up front, so a blocked or denied play still drops the completed state.
                hasContentCompleted = false
                binding.progressBarContainer.hideView()
                removeSectionContainer()

                val isVideoGeoBlocked = checkVideoGeoBlock(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoGeoBlocked) {
                    showNetworkError("451", navControllerDelegate = ::showErrorDialog)
                    return
                }

                val isVideoKidsBlocked = checkVideoIsBlockedForKids(
                    videoSelected?.videoContentStreamAvailability?.isBlocked,
                    videoSelected?.videoContentStreamAvailability?.reason
                )

                if (isVideoKidsBlocked) {
                    showNetworkError("KIDS_NOT_ALLOWED", navControllerDelegate = ::showErrorDialog)
                    return
                }

                if (!isVideoValidToPlay(videoSelected)) return
                // With no player, updatePlayer creates one with a reset position. With a player, a
                // loaded trailer is replaced first, then the player seeks to the start and plays.
                when (playerFragment) {
                    null -> {
                        showVideoPlayerWithLoading()
                        updatePlayer(videoSelected, restartPosition = true)
                    }
                    else -> {
                        showVideoPlayer()
                        if (isTrailer) {
                            createVideoConfig(videoSelected)
                            updatePlayer(videoSelected, restartPosition = true)
                        }
                        playerFragment?.seekPlayerToStart()
                        playerFragment?.playPlayer()
                    }
                }

                // Both paths end with the player fully in front.
                showVideoPlayer()

                // Only movies are removed from continue watching here.
                videoSelected?.takeIf { it.isMovie() }?.id?.let {
                    cwViewModel.removeFromContinueWatching(it, false)
                }
            }
            DetailsMenuHelper.MenuItemType.SIMILAR -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                showDetailsRelatedFragment()
            }
            DetailsMenuHelper.MenuItemType.EPISODES -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                // Uses the season index held by the series view model. Without that state, only
                // the pause and the section removal happen.
                val state = seriesDetailsViewModel.getState<SeriesDetailsContract.SelectedSeason>()
                    as? SeriesDetailsContract.SelectedSeason.State
                state?.run {
                    val selectedSeason: Int = selectedSeason
                    binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.resetFocusPosition(selectedSeason)
                    switchMenuItems(Screens.EPISODES)
                    seasonListController.setSelectedSeason(selectedSeason)
                    seasonMenuItemClicked(selectedSeason)
                }
            }
            DetailsMenuHelper.MenuItemType.EXTRAS -> {
                playerFragment?.pausePlayer()
                removeSectionContainer()
                // Extras use the episodes layout, but showDetailsExtrasFragment then hides the
                // season recycler.
                switchMenuItems(Screens.EPISODES)
                showDetailsExtrasFragment()
            }
            DetailsMenuHelper.MenuItemType.DETAILS -> {
                playerFragment?.pausePlayer()
                // An existing content fragment is reused and focused instead of being rebuilt.
                when (childFragmentManager.findFragmentById(R.id.details_screen_section_container)) {
                    !is DetailsContentFragment -> {
                        showDetailsContentFragment()
                    }
                    else -> {
                        binding.detailsScreenSectionContainer.showView()
                        (childFragmentManager.findFragmentById(R.id.details_screen_section_container) as? DetailsContentFragment)?.view?.requestFocus()
                    }
                }
            }
            else -> {
            }
        }
    }

    internal fun seasonMenuItemClicked(index: Int) {
        // A click cancels any delayed selection, selects the season at once and shows its
        // episodes.
        cancelSeasonSelectionHandler()
        seriesDetailsViewModel.setEvent(SeriesDetailsContract.Event.SetSelectedSeason(index))
        addEpisodesFragment()
    }

    internal fun seasonMenuItemFocused(index: Int) {
        // Only a change of focus starts a delayed selection. For example, focusing 0, then 1, then
        // 1 again starts one job.
        if (shownSeason != index) {
            shownSeason = index
            startSeasonSelectionHandler(index)
        }
    }

    private fun removeSectionContainer() {
        // Removes the fragments in both containers in one transaction. It commits synchronously,
        // so a following replace starts from empty containers. With no fragments the transaction
        // is empty.
        val ft = childFragmentManager.beginTransaction()

        childFragmentManager.findFragmentById(R.id.details_screen_section_container)?.let { ft.remove(it) }
        childFragmentManager.findFragmentById(R.id.related_screen_section_container)?.let { ft.remove(it) }

        ft.commitNow()
    }

    /**
     * Switches between the main menu items and episodes menu items.
     * @param screenToShow represents which screen will be displayed.
     */
    internal fun switchMenuItems(
        screenToShow: Screens,
    ) = with(binding) {
        // The header container is always shown first. EPISODES then hides the header root, because
        // the season menu has its own header.
        detailsScreenHeader.detailsScreenHeaderContainer.showView()
        when (screenToShow) {
            Screens.DEFAULT -> {
                detailsScreenMenuRv.showView()
                detailsScreenMenuRv.restoreFocus()
                detailsScreenSeasonMenu.root.hideView()
                cleanDetailsSection()
            }

            Screens.EPISODES -> {
                detailsScreenMenuRv.hideView()
                detailsScreenSeasonMenu.root.showView()
                detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.restoreFocus()
                detailsScreenHeader.root.hideView()
            }
        }
    }

    /**
     * Starts a job that selects the season.
     * @return a [Job] that can be used to stop the season selection.
     */
    private fun startSeasonSelectionHandler(index: Int): Job =
        flow<Unit> {
            // The flow body runs once when the flow is launched: it cancels the previous job,
            // creates a new Job and launches the selection closure under it on the lifecycle
            // scope, so cancelSeasonSelectionHandler can stop it. The returned Job is the outer
            // flow's, not seasonsSelectionJob.
            cancelSeasonSelectionHandler()
            seasonsSelectionJob = Job()
            seasonsSelectionJob?.let {
                lifecycleScope.launch(
                    it,
                    block = DetailsScreenFragmentStartSeasonSelectionHandlerClosure1x1x1(
                        this@DetailsScreenFragment,
                        index,
                    ),
                )
            }
        }.launchIn(
            lifecycleScope,
        )

    /**
     * Cancels the season selection job.
     */
    internal fun cancelSeasonSelectionHandler() {
        // Does nothing when no job is pending.
        seasonsSelectionJob?.cancel()
        seasonsSelectionJob = null
    }

    /**
     * Resets the episodes section and hides the section containers.
     */
    private fun cleanDetailsSection() {
        // Dropping the episodes reference stops DPAD_RIGHT from opening episodes until a new
        // section is added.
        cancelSeasonSelectionHandler()
        episodesShown = false
        episodesFragment = null
        binding.detailsScreenSectionContainer.hideView()
        binding.relatedScreenSectionContainer.hideView()
        removeSectionContainer()
    }

    /**
     * Displays the episodes section.
     */
    internal fun addEpisodesFragment() {
        // A new fragment is created only while the container is hidden. The container is shown and
        // focused in runOnCommit, after the transaction commits. If the container is already
        // visible, it is only refocused.
        if (binding.detailsScreenSectionContainer.visibility != View.VISIBLE) {
            episodesFragment =
                EpisodesSectionFragment().apply {
                    this.trackingSectionInput =
                        TrackingSectionInput(
                            detailsScreenFragmentArgs.selectedUrlPath,
                        )

                    this.arguments =
                        Bundle().apply {
                            // Carries the reverse-order flag as it stands when the fragment is
                            // created.
                            putBoolean("is_reversed", this@DetailsScreenFragment.isReversed)
                        }
                }
            childFragmentManager.beginTransaction()
                .runOnCommit {
                    episodesShown = true
                    binding.detailsScreenSectionContainer.showView()
                    episodesSectionRequestFocus()
                }
                .replace(
                    R.id.details_screen_section_container,
                    episodesFragment as Fragment
                )
                .commitAllowingStateLoss()
        } else {
            episodesSectionRequestFocus()
        }
        // The season recycler is shown in both cases.
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.showView()
    }

    /**
     * Request focus for episodes section fragment.
     */
    private fun episodesSectionRequestFocus() {
        episodesFragment?.requestFocus()
    }

    /**
     * Request focus for extras section fragment.
     */
    private fun extrasSectionRequestFocus() {
        extrasFragment?.requestFocus()
    }

    /**
     * Reloads the continue watching episodes for the current series.
     */
    internal fun reloadEpisodesCWList() {
        // The series id comes from the SeriesContent state when there is one; otherwise null is
        // sent.
        cwViewModel.setEvent(
            ContinueWatchingScreenContract.Event.LoadContinueWatchingEpisodes(
                (seriesDetailsViewModel.stateFlows.firstOrNull {
                    it.value is SeriesDetailsContract.SeriesContent
                }?.value as? SeriesDetailsContract.SeriesContent.State)?.seriesContent?.id
            )
        )
    }

    /**
     * Display the related section.
     * @see com.selrano.descarga.tv.ui.details.DetailsScreenFragment.showDetailsExtrasFragment
     */
    private fun showDetailsRelatedFragment() {
        // The related section takes the whole area, so the header, the section container and both
        // menus are hidden.
        binding.detailsScreenHeader.detailsScreenHeaderContainer.hideView()
        binding.detailsScreenSectionContainer.hideView()
        binding.detailsScreenMenuRv.hideView()
        binding.detailsScreenSeasonMenu.root.hideView()
        val related =
            childFragmentManager.findFragmentById(R.id.related_screen_section_container)
        // Created only when missing. Focus is requested only on a fragment that already existed,
        // because a new one has no view yet at this point.
        if (related !is DetailsRelatedFragment) {
            val detailsRelatedFragment =
                DetailsRelatedFragment()
            detailsRelatedFragment.arguments = Bundle().apply {
                putString(
                    "selected_url_path",
                    detailsScreenFragmentArgs.selectedUrlPath,
                )
                putString(
                    "selected_carousel_id",
                    detailsScreenFragmentArgs.selectedCarouselId,
                )
            }
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.related_screen_section_container,
                    detailsRelatedFragment as Fragment
                )
                .commitAllowingStateLoss()
        }
        binding.relatedScreenSectionContainer.showView()
        related?.view?.requestFocus()
    }

    /**
     * Displays the extras section.
     */
    private fun showDetailsExtrasFragment() {
        binding.detailsScreenSectionContainer.run {
            // Same visible-container check as addEpisodesFragment. Extras share the section
            // container with episodes and details.
            if (binding.detailsScreenSectionContainer.visibility != View.VISIBLE) {
                extrasFragment =
                    DetailsExtrasFragment()
                extrasFragment?.videoPlayingFunction =
                    DetailsScreenFragmentShowDetailsExtrasFragmentClosure1x1(this@DetailsScreenFragment)
                childFragmentManager.beginTransaction()
                    .runOnCommit {
                        showView()
                        extrasSectionRequestFocus()
                    }
                    .replace(
                        R.id.details_screen_section_container,
                        extrasFragment as Fragment
                    )
                    .commitAllowingStateLoss()
            } else {
                extrasSectionRequestFocus()
            }
        }
        // The season recycler is hidden while extras are shown.
        binding.detailsScreenSeasonMenu.detailsScreenSeasonsMenuRv.hideView()
    }

    /**
     * Starts playing a Trailer.
     * @param video the video to play.
     * @param index used to know which trailer or bonus to show.
     */
    internal fun playTrailer(
        video: VideoDto?,
        index: Int,
    ) {
        // The extra index is stored first. An invalid video does nothing more.
        playerViewModel.currentExtraIndex = index
        if (isVideoValidToPlay(video)) {
            // Same item already in the player: a completed trailer is rebuilt and reloaded from
            // the start with manuallyEnded false, so its next Ended is handled; otherwise it
            // resumes. A different item is loaded behind the loading view, creating the player if
            // needed.
            if (playerFragment != null && playerViewModel.getCurrentVideoItem()?.canonicalId == video?.id) {
                if (hasTrailerCompleted) {
                    createVideoConfig(video)
                    updatePlayer(video, true, false)
                    showVideoPlayer()
                } else {
                    showVideoPlayer()
                    playerFragment?.playPlayer()
                }
            } else {
                showVideoPlayerWithLoading()
                createVideoConfig(video)
                if (playerFragment == null) {
                    loadPlayerFragment(video)
                } else {
                    updatePlayer(video)
                }
            }
            // Cleared whenever a valid video was handled.
            hasTrailerCompleted = false
        }
    }

    private fun showDetailsContentFragment() {
        // Defaults are an empty description, an empty year and an empty contributor list. They are
        // replaced from the video state's data only while that state is Loading or Success.
        var videoDescription = ""
        var copyrightYear = ""
        var contributors: List<ContributorDto>? = emptyList()
        (videoViewModel.stateFlows.firstOrNull {
            it.value is VideoContract.VideoScreenState
        }?.value as? VideoContract.VideoScreenState)?.let {
            val videoData = when (it) {
                is VideoContract.VideoScreenState.Loading -> it.data
                is VideoContract.VideoScreenState.Success -> it.data
                else -> null
            }
            videoData?.let { data ->
                videoDescription = data.description ?: videoDescription
                copyrightYear = data.getCopyrightYearString()
                contributors = replaceContributors(contributors, data.contributors)
            }
        }
        val contributorItemsList = contributors?.map { contributor ->
            ContributorItem(
                name = contributor.name,
                roles = contributor.roles,
            )
        }
        val detailsContentFragment = DetailsContentFragment.newInstance(
            videoDescription,
            copyrightYear,
            contributorItemsList,
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.details_screen_section_container, detailsContentFragment)
            .commitAllowingStateLoss()
        binding.detailsScreenSectionContainer.showView()
    }

    /* This method is used to replace the contributors
    from the list if the new one is not empty **/
    private fun replaceContributors(
        oldContributors: List<ContributorDto>?,
        newContributors: List<ContributorDto>?,
    ): List<ContributorDto>? = when {
        // For example, old [A] with new [] gives [A], and new [B] gives [B].
        newContributors.isNullOrEmpty() -> oldContributors
        else -> newContributors
    }

    /**
     * Tries the hero image, then the snapshot, then the cover art. A null video gives "", while a
     * video with none of the three gives null, which drawDetails turns into "".
     */
    private fun getImageLink(video: VideoDto?): String? =
        if (video != null) {
            video.run {
                horizontalHeroImageLink ?: snapshotImageLink ?: seriesCoverArtImageLink
            }
        } else {
            ""
        }

    /**
     * Null is never valid. Otherwise the permission check gets the stream block, the reason, the
     * video's deep link and isFromDetails set to true.
     */
    internal fun isVideoValidToPlay(videoDto: VideoDto?): Boolean {
        if (videoDto == null) {
            return false
        }
        val deeplink = "vixapp://video/${videoDto.id}"
        return checkVideoPermissions(
            isBlocked = videoDto.videoContentStreamAvailability?.isBlocked,
            reason = videoDto.videoContentStreamAvailability?.reason,
            deepLink = deeplink,
            isFromDetails = true,
        )
    }

    /**
     * Premium only when the stream needs a subscription and the user is not a subscriber.
     */
    private fun isPremiumContent(): Boolean {
        val isBlocked = videoSelected?.videoContentStreamAvailability?.isBlocked
        val reason = videoSelected?.videoContentStreamAvailability?.reason
        return checkVideoRequiresSubscription(isBlocked, reason) && !userViewModel.isUserSubscriber()
    }

    /**
     * True when any trailer is geo-blocked. An empty list gives false.
     */
    internal fun checkIfTrailersIsBlocked(trailers: List<VideoDto>): Boolean {
        return trailers.any { trailerVideo ->
            checkVideoGeoBlock(
                blocked = trailerVideo.videoContentStreamAvailability?.isBlocked,
                reason = trailerVideo.videoContentStreamAvailability?.reason,
            )
        }
    }

    /**
     * The dialog's action retries the token on a forbidden code and pops the back stack for any
     * other code.
     */
    internal fun showErrorDialog(networkErrorModel: NetworkErrorModel) {
        GenericErrorFragmentDialog.newInstance(networkErrorModel) {
            if (networkErrorModel.codeValue != HttpURLConnection.HTTP_FORBIDDEN.toString()) {
                findNavController().popBackStack()
            } else {
                userViewModel.setEvent(UserContract.Event.RetryGetToken)
            }
        }.show(childFragmentManager)
    }

    /**
     * A stream the backend marks as blocked cannot be played here, whatever the reason; the reason
     * only decides which wall (paywall, registration, geo or kids) checkVideoPermissions shows.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun Boolean?.isVideoContentBlocked(reason: String?): Boolean = this == true

    /**
     * The id the post-authentication deep link reopens: a series opens on its first episode when
     * it has one, any other video on itself.
     */
    private fun getPostAuthId(video: VideoDto): String =
        (if (video.isSeries()) video.getFirstEpisode()?.id else null) ?: video.id.orEmpty()

    /**
     * A null video clears postAuthId to an empty string and saves nothing.
     */
    private fun saveDeeplinkPath(video: VideoDto?) {
        video?.let {
            postAuthId = getPostAuthId(it)
            val deeplink = "vixapp://video/$postAuthId"
            savePostAuthenticationDeepLinkPath(deeplink)
        } ?: run {
            postAuthId = ""
        }
    }

    /**
     * Values for one header draw. The booleans default to false, and drawInfoDetails skips null
     * counts, duration, genres, year and ratings.
     */
    private data class DetailsMetadata(
        val imageLink: String?,
        val title: String?,
        val description: String?,
        val showPremium: Boolean = false,
        val showNewEpisodes: Boolean = false,
        val showFreeEpisodes: Boolean = false,
        val duration: Int?,
        val genres: List<String>?,
        val copyrightYear: Int?,
        val ratings: List<RatingDto>?,
        val isNovela: Boolean?,
        val seasons: Int?,
        val episodes: Int?,
    )
}
