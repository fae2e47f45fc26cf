package com.selrano.descarga.videoplayer

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.presentation.models.video.BidsState
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.InnovidAd
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import com.selrano.descarga.videoplayer.dialogs.TracksFragment
import com.selrano.descarga.videoplayer.extensions.deviceType
import com.selrano.descarga.videoplayer.extensions.getDrawableById
import com.selrano.descarga.videoplayer.fragments.PlayerErrorsFragment
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.previewfeature.PreviewTimeTracker
import com.selrano.descarga.videoplayer.ui.mobile.AktaPlayerViewMobile
import com.selrano.descarga.videoplayer.ui.mobile.ExoPlayerViewMobile
import com.selrano.descarga.videoplayer.utilities.AmazonAdsRequestHelper
import com.selrano.descarga.videoplayer.utilities.chromecast.CastHelper
import com.selrano.descarga.videoplayer.utilities.innovid.InnovidHelper
import com.selrano.descarga.videoplayer.utilities.pip.PictureInPictureHelper
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base of the player screens (TV, tablet, test): builds the controller and the player the config
 * asks for, lays the form factor's player view out, and turns the player's events into control,
 * error, captions, PiP and cast behaviour. Subclasses pick the player view and the reaction to
 * back and to a tap on the video.
 */
abstract class VideoPlayerFragment : Fragment() {

    val videoPlayerViewModel: VideoPlayerViewModel by lazy(
        VideoPlayerFragmentSpecialInlinedActivityViewModelDefaultClosure2(
            this,
            null,
            VideoPlayerFragmentSpecialInlinedActivityViewModelDefaultClosure(this),
            null,
            null
        )
    )
    private val castHelper: CastHelper by lazy(VideoPlayerFragmentSpecialInlinedInjectDefaultClosure(this, null, null))
    private val dispatcher: CoroutineDispatcher by lazy(VideoPlayerFragmentSpecialInlinedInjectDefaultClosure2(this, null, null))
    private val previewTimeTracker: PreviewTimeTracker by lazy(VideoPlayerFragmentSpecialInlinedInjectDefaultClosure3(this, null, null))

    /** Amazon (APS) bids for the items this player loads; results go to the view model's event handler. */
    private val amazonAdsDelegate: AmazonAdsRequestHelper by lazy { AmazonAdsRequestHelper(dispatcher) }

    var controller: VideoPlayerManager? = null
    var playerUI: BasePlayerView<*>? = null
    var tracksFragment: TracksFragment? = null
    var playerErrorsFragment: PlayerErrorsFragment? = null

    /** The last remote key handled, so a repeated seek key can speed up instead of restarting. */
    var lastClickedButton: Int = KEY_NONE

    /** Set while a channel change from the remote is in flight; see onRemoteControlEvent. */
    var isProcessingKeyEvents: Boolean = false
    var lastTimeProcessingKeyEvents: Long = 0L

    /** Lines of the debug panel of the test player. */
    val playerInfo: ArrayList<String> = arrayListOf()

    open val innovidHelper: InnovidHelper by lazy { InnovidHelper(lifecycleScope, controller) }

    private var controlsCountdown: Job? = null

    val videoConfig: PlayerConfig?
        get() = videoPlayerViewModel.getPlayerConfig()

    val lockFullscreen: Boolean
        get() = videoConfig?.features?.lockFullscreen == true

    val playerView: View?
        get() = playerUI?.playerView

    val seekbar: CustomSeekbar?
        get() = playerUI?.controlsUI?.seekbar

    private val isCasting: Boolean
        get() = castHelper.isCasting()

    /**
     * Inflates the form factor's player view into playerUI and returns its root; phones (and the
     * test player) get the mobile views, ExoPlayer's for ExoPlayer and the Jalvilix one otherwise.
     */
    open fun playerViewSelect(inflater: LayoutInflater, container: ViewGroup?): View? {
        val playerController = controller ?: return null
        playerUI = if (videoConfig?.playerType == PlayerType.ExoPlayer) {
            ExoPlayerViewMobile(playerController)
        } else {
            AktaPlayerViewMobile(playerController)
        }
        return playerUI?.createView(inflater, container)
    }

    /** A tap on the video shows or hides the controls. */
    open fun onVideoControlsClicked() {
        updatePlayerControlsVisibility()
    }

    /** Back leaves the player. */
    open fun onBackButtonPressed() {
        videoPlayerViewModel.emitEvent(VideoEvents.VIDEO_BACK_PRESSED)
    }

    open fun setCurrentContentType(currentContentType: ContentType?) {
        playerUI?.setCurrentContentType(currentContentType)
    }

    open fun setPostPlayTimeToReproduceNextVideo(seconds: Int) {
        playerUI?.setCountdownTimeSeconds(seconds)
    }

    open fun isAbleToCast(): Boolean = controller?.isAbleToCast == true

    open fun changeDeviceOrientation() {}

    open fun onRemoteControlEvent(keyEvent: Int) {}

    /** Puts the overlays back when the screen resumes after picture-in-picture. */
    private val pipReturnCallbacks = VideoPlayerFragmentOnCreateClosure(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.registerFragmentLifecycleCallbacks(pipReturnCallbacks, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(pipReturnCallbacks)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a config there is nothing to play; the host sets it before adding this screen.
        val config = videoConfig ?: return null
        controller = VideoPlayerController(config)
        return playerViewSelect(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startControllerSettings()
        subscribeEvents()
    }

    /**
     * Builds the player the config names on the player view, hands it and the view model's event
     * handler to the controller, then loads the first item and starts the seekbar and cast
     * listeners.
     */
    open fun startControllerSettings() {
        val config = videoConfig ?: return
        val playerController = controller ?: return
        val eventHandler = videoPlayerViewModel.eventListener ?: return
        amazonAdsDelegate.setEventHandler(eventHandler)
        val player = VideoPlayerSelector(
            context,
            lifecycleScope,
            amazonAdsDelegate,
            videoPlayerViewModel.springServeAdsResult
        ).getPlayerInstance(config, playerUI?.playerView)
        playerController.init(player, eventHandler)
        playerController.updateUserStatus(
            isUserFree = videoPlayerViewModel.isUserFree(),
            isUserAnonymous = videoPlayerViewModel.isUserAnonymous(),
            isUserSubscribed = videoPlayerViewModel.isUserSubscriber(),
            isProfileKid = videoPlayerViewModel.isProfileKid()
        )
        playerController.updateUpNextContentList(videoPlayerViewModel.upNextContentList)
        if (isAbleToCast()) castHelper.initChromecast(requireContext())
        (videoPlayerViewModel.getCurrentVideoItem() ?: config.firstItem())?.let { loadMediaItem(it) }
        // The seekbar runs the player's progress tickers from here on.
        seekbar?.startListener(playerController, playerUI, viewLifecycleOwner.lifecycleScope)
        playerUI?.castUI?.startListener(castHelper, viewLifecycleOwner)
    }

    private fun subscribeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerViewModel.getStateFlow<VideoPlayerContract.BidLinkState>()
                ?.collect(VideoPlayerFragmentSubscribeEventsClosure1x1(this@VideoPlayerFragment))
        }
        // The screen asks for Amazon bids when it builds the config, often before this player
        // exists; the view model keeps the result, and the player loads a non-premium item once
        // it has them (where APS applies).
        viewLifecycleOwner.lifecycleScope.launch {
            videoPlayerViewModel.getStateFlow<VideoPlayerContract.AmazonBidsState>()?.collect { state ->
                // The item being loaded, which waits for them
                val item = controller?.videoItem
                if (state is VideoPlayerContract.AmazonBidsState.Success && item != null) {
                    controller?.videoInstance?.updateBidsState(BidsState.Ready, item, videoPlayerViewModel.amazonBidsResult)
                }
            }
        }
        videoPlayerViewModel.eventListener?.listener?.subscribe(viewLifecycleOwner.lifecycleScope) { onPlayerEvent(it) }
    }

    /**
     * Loads [item] in the player and shows it in the player view. Where APS applies and nobody has
     * asked for Amazon bids yet (a screen asks for the item it opens with; each item that starts
     * sets them back to Idle), this player asks for the item's first, as the load waits for them.
     */
    private fun loadMediaItem(item: VideoItem) {
        val config = videoConfig
        val context = context
        if (config != null && context != null && amazonAdsDelegate.validateAmazonAPS(config, context) &&
            videoPlayerViewModel.getState<VideoPlayerContract.AmazonBidsState>() is VideoPlayerContract.AmazonBidsState.Idle
        ) {
            videoPlayerViewModel.setState(VideoPlayerContract.AmazonBidsState.Loading)
            amazonAdsDelegate.performAmazonApsRequest(context, item, lifecycleScope, config.currentCountry.orEmpty())
        }
        controller?.updateMediaItem(item)
        playerUI?.updateVideoItem(item)
    }

    /** The player's and the screen's events that this screen acts on. */
    private fun onPlayerEvent(event: VideoPlayerEventModel) {
        val playerController = controller ?: return
        when (event.eventName) {
            VideoEvents.VIDEO_READY -> {
                playerUI?.stopLoading()
                // A live event's stream is on: its controls tag it live (a channel's logo loader goes).
                playerUI?.controlsUI?.liveLabelVisibility(true)
                // A channel change from the remote has landed; the next one may start.
                isProcessingKeyEvents = false
            }
            VideoEvents.ON_BUFFER_END -> playerUI?.stopLoading()
            VideoEvents.ON_BUFFER_START -> playerUI?.startLoading()
            VideoEvents.VIDEO_CONTROLS_CLICK -> onVideoControlsClicked()
            VideoEvents.PLAY_PAUSE_TOGGLE -> handlePlayback(true)
            VideoEvents.PLAY_VIDEO_EXTERNAL -> playPlayer(false)
            VideoEvents.PAUSE_VIDEO_EXTERNAL -> playerController.pausePlayer(isCasting)
            VideoEvents.STOP_PLAYER -> playerController.stopPlayer()
            VideoEvents.SEEK_PLAYER_START -> playerController.seekTo(0)
            VideoEvents.REWIND_TRIGGER -> seekbar?.rewind()
            VideoEvents.FAST_FORWARD_TRIGGER -> seekbar?.fastForward()
            VideoEvents.REQUEST_PLAYER_FOCUS -> showControls(true)
            VideoEvents.RESET_CONTROLLER_COUNTDOWN -> resetControlsCountdown()
            VideoEvents.HIDE_CONTROLLER_INSTANT_EXTERNAL -> hideControls(true)
            VideoEvents.ON_KEY_PRESS -> onRemoteControlEvent(event.keyCode)
            VideoEvents.CLOSE_PLAYER -> onBackButtonPressed()
            VideoEvents.CHANGE_DEVICE_ORIENTATION, VideoEvents.FULLSCREEN_TOGGLE -> changeDeviceOrientation()
            VideoEvents.ACTIVE_PIP_BACKGROUND, VideoEvents.PIP_TOGGLE -> activatePip()
            VideoEvents.SHOW_MINI_SEEKBAR -> playerUI?.showMiniSeekbar()
            VideoEvents.HIDE_MINI_SEEKBAR -> playerUI?.hideMiniSeekbar()
            VideoEvents.UPDATE_MINI_SEEKBAR -> playerUI?.updateMiniSeekbar()
            VideoEvents.REPOSITION_SKIP_VIEW -> playerUI?.repositionSkip()
            VideoEvents.APP_BACKGROUNDED -> playerController.onBackground(isCasting)
            VideoEvents.APP_FOREGROUNDED -> playerController.onForeground()
            VideoEvents.MUTE_TOGGLE -> videoPlayerViewModel.setPlayerVolume()
            VideoEvents.VIDEO_MUTE -> setMuted(true)
            VideoEvents.VIDEO_MUTE_OFF -> setMuted(false)
            VideoEvents.TRACKS_OPTIONS_TRIGGER -> showTracks()
            // The captions button shows once the stream offers a choice of audio or subtitles.
            VideoEvents.AUDIO_TRACKS_READY, VideoEvents.CC_TRACKS_READY ->
                if (videoPlayerViewModel.shouldShowTracksOptions) playerUI?.controlsUI?.captionsAvailable()
            VideoEvents.UPDATE_CC_TRACK, VideoEvents.UPDATE_CC_TRACK_WITH_LOCAL_PREFERENCES ->
                playerController.selectCCTrack(videoPlayerViewModel.ccTrack)
            VideoEvents.UPDATE_NEXT_UP_CONTENT ->
                playerController.updateUpNextContentList(videoPlayerViewModel.upNextContentList)
            VideoEvents.UPDATE_UP_NEXT_UPSELL_CONTENT -> playerController.updateUpNextUpsell(
                videoPlayerViewModel.getUpNextUpsellItem(),
                videoPlayerViewModel.getPlaybackPaywallData()
            )
            VideoEvents.ON_VIDEO_ITEM_CHANGED, VideoEvents.ON_VIDEO_ITEM_CHANGED_FROM_ENDED ->
                videoPlayerViewModel.getCurrentVideoItem()?.let {
                    loadMediaItem(it)
                    seekbar?.reset()
                }
            VideoEvents.AD_START -> startInteractiveAd(event.adInfo?.adId.orEmpty())
            VideoEvents.AD_POD_END -> innovidHelper.disposeCurrentInteractiveAd()
            VideoEvents.VIDEO_ERROR -> showPlayerError()
            VideoEvents.VIDEO_ERROR_HANDLED -> {
                removePlayerError()
                playerController.videoInstance?.reload(context)
            }
            VideoEvents.VIDEO_ERROR_UNHANDLED -> removePlayerError()
            else -> {}
        }
    }

    /**
     * Shows the controls and restarts their auto-hide countdown; during an ad the ad controls
     * show instead, and during a free preview the premium button keeps its state.
     */
    open fun showControls(shouldRequestFocus: Boolean) {
        val isFreePreview = previewTimeTracker.isFeatureEnabled() &&
            controller?.videoItem?.isContentPremium == true && controller?.isUserSubscriber() == false
        playerUI?.showControls(isAdRunning(), isFreePreview, shouldRequestFocus)
        resetControlsCountdown()
    }

    open fun hideControls(hideAll: Boolean) {
        controlsCountdown?.cancel()
        playerUI?.hideControls(hideAll, isAdRunning())
        playerUI?.showMiniSeekbar()
    }

    /** A tap shows hidden controls and hides shown ones. */
    fun updatePlayerControlsVisibility() {
        if (playerUI?.isControlsShown() == true) hideControls(false) else showControls(true)
    }

    /** Restarts the countdown after which the controls hide themselves. */
    fun resetControlsCountdown() {
        controlsCountdown?.cancel()
        controlsCountdown = viewLifecycleOwner.lifecycleScope.launch {
            delay(CONTROLS_TIMEOUT_MS)
            hideControls(false)
        }
    }

    /** Plays or pauses as the player's state asks, and shows the matching icon. */
    fun handlePlayback(isFromButton: Boolean) {
        controller?.handlePlayback(isFromButton)
        updatePlaybackIcon()
    }

    /**
     * Resumes local playback (a cast session keeps playing on its own); with shouldShowAds the ad
     * controls come up when an ad is playing.
     */
    open fun playPlayer(shouldShowAds: Boolean) {
        controller?.playPlayer(isCasting)
        if (shouldShowAds && isAdRunning()) playerUI?.showControls(isAdRunning = true)
        updatePlaybackIcon()
    }

    /**
     * Moves the player into picture-in-picture with its remote actions (API 26+, where the
     * feature flag allows it); the overlays go while the window is small and come back when the
     * screen resumes (VideoPlayerFragmentOnCreateClosure).
     */
    open fun activatePip() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        if (videoConfig?.features?.pip == false) return
        val hostActivity = activity ?: return
        val actions = PictureInPictureHelper(controller, requireContext()).getActions()
        videoPlayerViewModel.setActionsPip(actions)
        hideControls(true)
        playerUI?.skipUI?.hideView()
        playerUI?.adsUI?.hideView()
        controller?.updatePipStatus(true)
        hostActivity.enterPictureInPictureMode(PictureInPictureParams.Builder().setActions(actions).build())
    }

    fun isPipActive(): Boolean = controller?.getIsPipActive() == true

    fun isAdRunning(): Boolean = controller?.videoInstance?.isAdPlaying == true

    fun isLiveContent(): Boolean = controller?.videoItem?.isLiveEvent == true

    fun isLiveEPG(): Boolean = controller?.videoItem?.isEPGLive == true

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the video keeps playing in the small window.
        if (!isPipActive()) controller?.onBackground(isCasting)
    }

    override fun onResume() {
        super.onResume()
        controller?.onForeground()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        controlsCountdown?.cancel()
        seekbar?.stop()
        innovidHelper.disposeCurrentInteractiveAd()
        controller?.releasePlayer()
        controller?.destroy()
        amazonAdsDelegate.onDestroy()
        playerUI?.adsUI?.onDestroy()
        playerUI = null
    }

    /**
     * An ad that comes with an interactive (Innovid) page gets that page laid over the player for
     * the ad break; child-directed content gets none.
     */
    private fun startInteractiveAd(adId: String) {
        val player = controller?.videoInstance ?: return
        val adPage = player.interactiveAdLink
        if (adPage.isNullOrBlank()) return
        innovidHelper.startAd(
            isAdvertisingEnabled = controller?.videoItem?.isKids != true,
            webView = playerUI?.innovidView,
            innovidAd = InnovidAd(id = adId, url = adPage, duration = player.adDuration),
            adPosition = controller?.tickerAdPosition()
        )
    }

    private fun setMuted(isMuted: Boolean) {
        controller?.setVolume(if (isMuted) 0f else 1f)
        val icon = if (isMuted) R.drawable.ic_mute else R.drawable.ic_unmute
        playerUI?.setMuteIcon(resources.getDrawableById(icon))
    }

    private fun updatePlaybackIcon() {
        val remote = videoConfig?.remote ?: return
        val isPlaying = controller?.videoInstance?.isPlaying == true
        // The config names the icons; a name the app has no drawable for leaves the icon as is.
        val iconName = if (isPlaying) remote.pauseIconName else remote.playIconName
        val iconId = resources.getIdentifier(iconName, "drawable", requireContext().packageName)
        if (iconId != 0) playerUI?.setPlaybackIcon(resources.getDrawableById(iconId))
    }

    private fun showTracks() {
        if (tracksFragment?.isAdded == true) return
        tracksFragment = TracksFragment().also { it.show(childFragmentManager, TracksFragment::class.java.simpleName) }
    }

    private fun showPlayerError() {
        if (playerErrorsFragment?.isAdded == true) return
        val isTV = requireContext().deviceType().endsWith("TV")
        val errorsFragment = PlayerErrorsFragment.newInstance(isTV)
        childFragmentManager.beginTransaction()
            .replace(R.id.player_errors_container, errorsFragment, PlayerErrorsFragment.TAG)
            .commitAllowingStateLoss()
        playerErrorsFragment = errorsFragment
        hideControls(true)
    }

    private fun removePlayerError() {
        playerErrorsFragment?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
        playerErrorsFragment = null
    }

    private companion object {
        const val KEY_NONE = -1
        const val CONTROLS_TIMEOUT_MS = 5000L
    }
}
