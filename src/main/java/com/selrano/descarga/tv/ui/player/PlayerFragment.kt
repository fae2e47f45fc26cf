package com.selrano.descarga.tv.ui.player

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.extensions.launchAtStart
import com.selrano.descarga.helpers.VideoMappingHelper
import com.selrano.descarga.presentation.models.NetworkErrorModel
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.viewmodels.continue_watching.ContinueWatchingViewModel
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.detailspage.VideoViewModel
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorSingleton
import com.selrano.descarga.presentation.viewmodels.tracking.WelredorViewModel
import com.selrano.descarga.presentation.viewmodels.tracking.states.WelredorContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentTvPlayerBinding
import com.selrano.descarga.tv.ui.TvBaseFragment
import com.selrano.descarga.tv.ui.details.DetailsScreenFragment
import com.selrano.descarga.tv.ui.errors.GenericErrorFragmentDialog
import com.selrano.descarga.videoplayer.VideoPlayerFragmentTV
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The TV player screen: hosts the player view (VideoPlayerFragmentTV) for the config it is given
 * under "video_data" (or the video it loads from "video_id"), and ties playback to continue watching, next episode / up next, captions and
 * audio preferences, LivePlus control data and analytics.
 */
class PlayerFragment : TvBaseFragment<FragmentTvPlayerBinding>() {

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTvPlayerBinding =
        PlayerFragmentBindLayoutClosure

    /**
     * Created on first access, not when the fragment is constructed.
     */
    internal val cwViewModel: ContinueWatchingViewModel by lazy {
        PlayerFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this, null, PlayerFragmentSpecialInlinedActivityViewModelDefaultClosure(this), null, null
        ).invoke() as ContinueWatchingViewModel
    }
    internal val videoViewModel: VideoViewModel by lazy(
        PlayerFragmentSpecialInlinedViewModelDefaultClosure2(
            this, null, PlayerFragmentSpecialInlinedViewModelDefaultClosure(this), null, null
        )
    )
    internal val prefs: PreferencesRepository by lazy(
        PlayerFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    /**
     * Koin scopes this to the activity. The tracker state set here is the one the activity's other
     * screens share.
     */
    private val welredorViewModel: WelredorViewModel by activityViewModel()

    /**
     * Loads a video opened by id. It is the activity's, as in BaseLandscapePlayerFragment: the
     * screen's own [videoViewModel] takes its first video as the series of the episode playing.
     */
    internal val linkedVideoViewModel: VideoViewModel by activityViewModel()

    /** The config this screen was opened with; later items come through updatePlaybackItem. */
    internal var playerConfig: PlayerConfig? = null

    /** The item captured when the player reported Ready (see PlayerFragmentInitObserversClosure). */
    internal var currentVideoItem: VideoItem? = null

    /** The series of the episode playing, once loaded; null for movies and live content. */
    internal var seriesInfo: VideoDto? = null
    /**
     * Null means no next episode was found. onNextEpisode then leaves the screen, and playVideo
     * clears it for each new item.
     */
    internal var nextEpisode: VideoDto? = null

    /**
     * Looked up by tag on every access. It is null until configurePlayerArgs adds the child, and
     * every player call below is then a no-op.
     */
    private val videoPlayerFragment: VideoPlayerFragmentTV?
        get() = childFragmentManager.findFragmentByTag(VideoPlayerFragmentTV.TAG) as? VideoPlayerFragmentTV

    override fun prepareView(savedInstanceState: Bundle?) {
        // A full config plays at once; a link, Watch Next or voice search hands only the video's id,
        // which is loaded first (as BaseLandscapePlayerFragment does).
        arguments?.getParcelable<PlayerConfig>(VIDEO_DATA_ARG_KEY)?.let { configurePlayerArgs(it) }
            ?: arguments?.getString(VIDEO_ID_ARG_KEY)?.let { videoId ->
                launchAtStart {
                    // findStateFlow gives null when no flow of the view model holds this state
                    // type. In that case nothing is collected.
                    linkedVideoViewModel.findStateFlow<VideoContract.VideoScreenState>()
                        ?.collect(PlayerFragmentVideoByIdCollector(this@PlayerFragment, videoId))
                }
            }
        initObservers()
        initVideoApiObservers()
        initPlusObservers()
        observeTokenState()
    }

    /** Starts the player view on [config]. */
    internal fun configurePlayerArgs(config: PlayerConfig) {
        // The ad requests carry the viewer's audience segments; the segment SDK hears the plays.
        playerConfig = config.apply { welredorParams = welredorViewModel.getWelredorTargeting() }
        // The gates decide, for this viewer, whether up next, bid links and PAL apply to the play.
        config.updateFlagsForVideo(
            isUserSubscriber(), featureGateHelper.isBidlinkEnabled, featureGateHelper.isUpNextEnabled,
            featureGateHelper.isPalForcedEnabled
        )
        // This must stay before the commit below, because commitNowAllowingStateLoss creates the
        // child synchronously.
        playerViewModel.setPlayerConfig(config)
        // With no first item in the config, the video tracker is not initialised.
        config.firstItem()?.let { welredorViewModel.setEvent(WelredorContract.Event.InitVideoTracker(it)) }
        // The child survives a configuration change in the child manager, so it is added once.
        if (videoPlayerFragment == null) {
            // The commit is synchronous, so videoPlayerFragment finds the child as soon as this
            // returns. AllowingStateLoss lets it run even after state was saved.
            childFragmentManager.beginTransaction()
                .replace(R.id.player_fragment, VideoPlayerFragmentTV(), VideoPlayerFragmentTV.TAG)
                .commitNowAllowingStateLoss()
        }
    }

    private fun initObservers() {
        launchAtStart(
            PlayerFragmentInitObserversInlinedCollectAtStartClosure(
                playerViewModel,
                PlayerFragmentInitObserversClosure(this)
            )
        )
        launchAtStart { prefs.audioTrackSelection.collect(PlayerFragmentInitObserversClosure3x1(this@PlayerFragment)) }
        launchAtStart { playerViewModel.effect.collect(PlayerFragmentInitObserversClosure4x1(this@PlayerFragment)) }
    }

    private fun initVideoApiObservers() {
        launchAtStart {
            videoViewModel.findStateFlow<VideoContract.VideoScreenState>()
                ?.collect(PlayerFragmentInitVideoApiObserversClosure1x1(this@PlayerFragment))
        }
        launchAtStart {
            videoViewModel.findStateFlow<VideoContract.NextEpisodeState>()
                ?.collect(PlayerFragmentInitVideoApiObserversClosure2x1(this@PlayerFragment))
        }
        launchAtStart {
            cwViewModel.findStateFlow<ContinueWatchingScreenContract.ContinueWatchingState>()
                ?.collect(PlayerFragmentInitVideoApiObserversClosure3x1(this@PlayerFragment))
        }
        launchAtStart {
            videoViewModel.findStateFlow<VideoContract.UpNextVideoState>()
                ?.collect(PlayerFragmentInitVideoApiObserversClosure4x1(this@PlayerFragment))
        }
    }

    private fun initPlusObservers() {
        launchAtStart {
            livePlusViewModel.findStateFlow<LivePlusContract.LivePlusControlState>()
                ?.collect(PlayerFragmentInitPlusObserversClosure1x1(this@PlayerFragment))
        }
        launchAtStart {
            livePlusViewModel.findStateFlow<LivePlusContract.LivePlusPlaybackState>()
                ?.collect(PlayerFragmentInitPlusObserversClosure2x1(this@PlayerFragment))
        }
        // The effect collector is a shared object and doesn't need this fragment.
        launchAtStart { livePlusViewModel.effect.collect(PlayerFragmentInitPlusObserversClosure3x1) }
    }

    override fun observeTokenState() {
        onTokenError {
            showNetworkError("UE002", navControllerDelegate = PlayerFragmentObserveTokenStateClosure1x2(this))
        }
    }

    /** The first state flow of the view model whose value is of type S. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified S> com.selrano.descarga.presentation.base.BaseViewModelNew<*, *, *>.findStateFlow() =
        stateFlows.firstOrNull { it.value is S } as kotlinx.coroutines.flow.StateFlow<S>?

    /** Tells continue watching which episode plays now, so its play session follows the episode. */
    internal fun updateCurrentEpisodeId() {
        // An empty seriesId marks a title that is not an episode. Nothing is sent for it.
        val item = playerViewModel.getCurrentVideoItem() ?: return
        if (item.seriesId.isNotEmpty()) {
            cwViewModel.setEvent(ContinueWatchingScreenContract.Event.UpdateEpisodePlaySession(item.canonicalId))
        }
    }

    /**
     * Loads the series of the episode playing once, with its episode ids (every season, in playback
     * order), to find its next episode.
     */
    internal fun loadSeriesInfo() {
        val item = playerViewModel.getCurrentVideoItem() ?: return
        // The seriesInfo check limits the load to once per item. playVideo resets seriesInfo, so
        // the next item loads its own series.
        if (seriesInfo == null && item.seriesId.isNotEmpty()) {
            // Episode ids are requested before the series, because requestNextEpisode waits for
            // them.
            videoViewModel.setEvent(VideoContract.Event.GetEpisodesIdsBySeriesID(item.seriesId, trackingSection()))
            videoViewModel.setEvent(
                VideoContract.Event.GetVideoByID(
                    videoId = item.seriesId,
                    trackingSectionInput = trackingSection()
                )
            )
        }
    }

    internal fun requestNextEpisode(series: VideoDto) {
        // Without a current item, no next episode is asked for.
        val episodeId = playerViewModel.getCurrentVideoItem()?.canonicalId ?: return
        // The view model looks the next episode up in the series' episode ids, so it is asked once
        // they are in (the series alone lists its seasons without their episodes).
        lifecycleScope.launch {
            // first suspends until the episode ids reach Success. If they never do, this waits
            // until lifecycleScope is cancelled. If there is no such flow, the request goes out at
            // once.
            videoViewModel.findStateFlow<VideoContract.EpisodesIdsBySeriesIdState>()
                ?.first { it is VideoContract.EpisodesIdsBySeriesIdState.Success }
            videoViewModel.setEvent(VideoContract.Event.GetNextEpisode(series, episodeId, trackingSection()))
        }
    }

    /**
     * Asks for the title offered after this one (up next: the next episode, else one like it), which
     * the player shows near the end where the up-next flag is on.
     */
    internal fun loadUpNext() {
        val item = playerViewModel.getCurrentVideoItem() ?: return
        // A null features set counts as up next off.
        if (playerViewModel.getPlayerConfig().features?.shouldEnableUpNext == true) {
            videoViewModel.setEvent(VideoContract.Event.GetUpNextVideo(item.canonicalId, trackingSection()))
        }
    }

    /**
     * A null trackingId becomes an empty string.
     */
    private fun trackingSection() = TrackingSectionInput(playerConfig?.trackingId.orEmpty())

    internal fun onVideoStateChange(state: VideoPlayerContract.VideoPlayerState) {
        playerViewModel.getCurrentVideoItem()?.let {
            segmentHelper.processVideoPlayerContractState(state, it)
            // Only the Start state records a play with the tracker. Every state still goes to
            // segmentHelper.
            if (state is VideoPlayerContract.VideoPlayerState.Start) {
                welredorViewModel.setEvent(WelredorContract.Event.TrackVideoPlay(it))
            }
        }
    }

    /** Records, for the instrumentation, how long the stream took to start. */
    internal fun reportVideoStartupTimes(viewModel: VideoPlayerViewModel) {
        viewModel.getCurrentVideoItem()?.let {
            segmentHelper.sendEventForLifeTimeStartEvent(it)
        }
    }

    internal fun sendSubtitleEventToSegment() {
        segmentHelper.trackSubtitles(playerViewModel.isSubtitleEnabled(), playerViewModel.getSubtitleLanguage())
    }

    internal fun sendVideoEffectToSegment(effect: VideoPlayerContract.Effect) {
        val item = playerViewModel.getCurrentVideoItem() ?: return
        // A milestone is filled only for progress effects: a currentPosition of 30 gives "30". Any
        // other effect gives "".
        val milestone = (effect as? VideoPlayerContract.Effect.OnVideoProgress)?.currentPosition?.toString().orEmpty()
        segmentHelper.processVideoPlayerContractEffect(effect, item, milestone)
        if (effect is VideoPlayerContract.Effect.OnAdStart) {
            welredorViewModel.setEvent(
                WelredorContract.Event.TrackAdStart(item, effect.adInfo, WelredorSingleton._appInstance, effect.currentPosition)
            )
        }
    }

    /** Reloads continue watching, so rails and menus show the position just left. */
    internal fun refreshContinueWatchingContent() {
        cwViewModel.setEvent(
            ContinueWatchingScreenContract.Event.LoadContinueWatching(
                DetailsScreenFragment.CwSeriesLimit,
                TrackingSectionInput(trackingSection().urlPath, cwViewModel.carouselMetadata?.id)
            )
        )
    }

    internal fun updateVideoProgress(canonicalId: String?, position: Int) {
        // A null or empty id saves nothing.
        canonicalId?.takeIf { it.isNotEmpty() }?.let { cwViewModel.saveToContinueWatching(it, position) }
    }

    internal fun recordErrorEvent(item: VideoItem?, errorCode: String?) {
        item?.let { segmentHelper.trackVideoError(it) }
    }

    /** An extra's end leads to the paywall instead of another video. */
    internal fun onForcePaywall() {
        showNewPaywallDialog()
    }

    /** Plays the next episode, when one was found; otherwise the player screen is left. */
    internal fun onNextEpisode(autoplay: Boolean) {
        // With no next episode found, the player screen is left instead.
        val episode = nextEpisode ?: run {
            findNavController().navigateUp()
            return
        }
        playVideo(episode)
    }

    internal fun onPostPlayContent(autoplay: Boolean) {
        // With no up next content, nothing is recorded.
        val upNext = playerViewModel.getUpNextContent() ?: return
        val item = VideoMappingHelper.createVideoItem(upNext)
        // Autoplay and a click on the call to action are recorded as different events.
        if (autoplay) segmentHelper.userWaitedForUpNextAutoplay(item) else segmentHelper.userClickedUpNextCTA(item)
    }

    internal fun navigateToUpNextContent() {
        playerViewModel.getUpNextContent()?.let { playVideo(it) }
    }

    internal fun onUpNextWatchCredits() {
        playerViewModel.getUpNextContent()?.let {
            segmentHelper.userClickedUpNextWatchCredits(VideoMappingHelper.createVideoItem(it))
        }
    }

    /** Marks the finished episode as completed, then drops it from continue watching. */
    internal fun updateEpisodeThenDeleteFromCW(canonicalId: String, progressPosition: Int) {
        // true marks the episode completed. The closure then removes it from continue watching.
        cwViewModel.updateEpisode(
            canonicalId,
            progressPosition,
            true,
            PlayerFragmentManageEpisodeTransitionInContinueWatchingClosure1x1x1(this, canonicalId)
        )
    }

    internal fun isPremiumContent(video: VideoDto?): Boolean =
        video?.badges?.contains(BadgeType.PREMIUM) == true

    internal fun goToError(error: NetworkErrorModel) {
        GenericErrorFragmentDialog.newInstance(error) {
            // The player screen is left through popBackStack once the error dialog's callback
            // runs.
            findNavController().popBackStack()
        }.show(childFragmentManager)
    }

    internal fun loadCcTrackFromPreferences() {
        lifecycleScope.launch {
            // take(1) applies only the first combined preference values. Later preference changes
            // are not followed from here.
            combine(
                prefs.cCTrackLanguageSelection,
                prefs.cCTrackSelection,
                PlayerFragmentLoadCcTrackFromPreferencesClosure1x1(this@PlayerFragment)
            ).take(1).collect(PlayerFragmentLoadCcTrackFromPreferencesClosure1x2)
        }
    }

    /**
     * Starts [video] in this player, resuming where continue watching left it. A blocked one goes
     * through the same check as a play elsewhere: the registration wall or the paywall (its dialog
     * over details) instead of the video.
     */
    private fun playVideo(video: VideoDto) {
        val availability = video.videoContentStreamAvailability
        // A missing argument counts as not opened from details.
        val isFromDetails = arguments?.getBoolean(IS_FROM_DETAILS_ARG_KEY) == true
        // A blocked video returns here before anything is cleared, so the current series and next
        // episode stay as they were.
        if (!checkVideoPermissions(availability?.isBlocked, availability?.reason, "vixapp://video/${video.id}", isFromDetails)) return
        // These are cleared so loadSeriesInfo loads the new item's series, and a stale next
        // episode is never played.
        seriesInfo = null
        nextEpisode = null
        updatePlaybackItem(VideoMappingHelper.createVideoItem(video))
    }

    /**
     * Replaces the item in the running player (autoplay previews, next episodes, up next) through the
     * view model, as details does, so progress, next episode and the player view follow the new item.
     */
    fun updatePlaybackItem(videoItem: VideoItem) {
        playerViewModel.updateVideoItem(videoItem)
    }

    fun onKeyDown(event: KeyEvent): Boolean {
        // As the screen on top (a link, a channel), BACK leaves the player; on details, details takes it.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Exit events go out before navigation, while the current item is still available.
            sendPlayerExitEvents(true)
            findNavController().navigateUp()
            return true
        }
        // Keys other than BACK go to the child player, if it exists.
        onRemoteControlEvent(event.keyCode)
        // Not consumed, as on details: the window's focus search then moves the focus over the controls.
        return false
    }

    fun onRemoteControlEvent(keyCode: Int) {
        videoPlayerFragment?.onRemoteControlEvent(keyCode)
    }

    fun playPlayer() {
        videoPlayerFragment?.playPlayer(false)
    }

    fun pausePlayer() {
        // This pauses the video instance directly. Any null step in the chain makes it a no-op.
        videoPlayerFragment?.controller?.videoInstance?.pause()
    }

    fun seekPlayerToStart() {
        videoPlayerFragment?.controller?.seekTo(0)
    }

    /** Reports the viewer leaving the player; [isBack] when it was the back key. */
    fun sendPlayerExitEvents(isBack: Boolean = false) {
        // Continue watching is reloaded first. Then the current item, if there is one, is reported
        // as Ended.
        refreshContinueWatchingContent()
        playerViewModel.getCurrentVideoItem()?.let {
            segmentHelper.processVideoPlayerContractState(VideoPlayerContract.VideoPlayerState.Ended(), it)
        }
    }

    /** Whether the up-next upsell shows over the player (the skip layer itself is always there). */
    fun isUpsellVisible(): Boolean = videoPlayerFragment?.playerUI?.skipUI?.isUpsellVisible == true

    fun dismissUpsell() {
        videoPlayerFragment?.playerUI?.skipUI?.dismissUpsell()
    }

    fun requestPlayerControls() {
        videoPlayerFragment?.showControls(true)
    }

    fun hidePlayerController() {
        // Passes false, where hidePlayerControlsInstantly passes true.
        videoPlayerFragment?.hideControls(false)
    }

    fun hidePlayerControlsInstantly() {
        videoPlayerFragment?.hideControls(true)
    }

    companion object {
        /**
         * These keys must match the ones the opening screens put in the arguments. With neither
         * video_data nor video_id present, nothing is played.
         */
        const val VIDEO_DATA_ARG_KEY = "video_data"
        const val VIDEO_ID_ARG_KEY = "video_id"
        const val IS_FROM_DETAILS_ARG_KEY = "is_from_details"
    }
}
