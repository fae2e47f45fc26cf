package com.selrano.descarga.videoplayer.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.VideoPlayerControlsBinding
import com.selrano.descarga.videoplayer.extensions.clean
import com.selrano.descarga.videoplayer.extensions.getTimeFormatted
import com.selrano.descarga.videoplayer.extensions.glide
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.resizeBotControls
import com.selrano.descarga.videoplayer.extensions.resizeBotIconMobile
import com.selrano.descarga.videoplayer.extensions.resizeLiveTag
import com.selrano.descarga.videoplayer.extensions.resizeMidIconMobile
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.ui.PlayerUI
import com.selrano.descarga.videoplayer.utilities.Animations
import com.selrano.descarga.videoplayer.utilities.seekbar.CustomSeekbar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base class with helper functions used by videoPlayerControlsUI implementations
 */
abstract class ControlsUI(controlsUI: VideoPlayerControlsBinding?) :
    PlayerUI<VideoPlayerControlsBinding>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which happens in setupAdMarkers().
     */
    private val featureHelper: FeatureHelperDelegate by inject()

    /**
     * The binding is assigned before initialize() runs because every setup step reads view; with a
     * null binding, initialize() does nothing and the controls stay unwired.
     */
    init {
        view = controlsUI
        initialize()
    }

    /**
     * True only when the item is marked premium and the controller explicitly reports a
     * non-subscriber; a null item, a null controller or a subscriber all give false.
     */
    private val isPremiumContent: Boolean
        get() {
            if (videoItem?.isContentPremium == true) {
                if (controller?.isUserSubscriber() == false) {
                    return true
                }
            }
            return false
        }

    /**
     * Null whenever no binding is attached, so callers must handle a missing context.
     */
    override val context: Context? get() {
        return this.view?.root?.context
    }

    override val isVisible: Boolean
        get() = view?.root?.visibility == View.VISIBLE

    override fun hideView() {
        view?.root?.hide()
    }

    override fun showView() {
        view?.root?.show()
        // Ad markers are reapplied on every show, so the seekbar reflects the controller's current
        // ad list each time the controls appear.
        setupAdMarkers()
    }

    /**
     * Releases the cast button, clears Glide loads on the channel images and removes the swipe
     * touch listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        view?.bottomControls?.mediaRouteButton?.onDestroy()
        cleanupGlide()
        disableGestureListener()
    }

    /**
     * Portrait and landscape do the same work; the drawable passed in decides which fullscreen
     * icon is shown.
     */
    override fun portrait(drawable: Drawable?) {
        orientationLayoutChanger()
        setFullscreenIcon(drawable)
    }

    override fun landscape(drawable: Drawable?) {
        orientationLayoutChanger()
        setFullscreenIcon(drawable)
    }

    final override fun initialize() {
        view?.let { binding ->
            binding.root.setOnClickListener {
                val videoInstance = controller?.videoInstance

                // A null video instance gives null here, not false, so no click event is sent
                // until an instance exists, and none is sent while an ad plays.
                if (videoInstance?.isAdPlaying == false) {
                    sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_CONTROLS_CLICK))
                }
            }

            initializeControlsTop()
            initializeControlsMid()
            initializeControlsBot()
            initializeControlsLiveTV()
            initializeControlsCustomDevice()
            initializeControlsFeaturesConfig()
        }
    }

    private fun initializeControlsTop() {
        view?.topControls?.let { controlsTop ->
            controlsTop.backButton?.apply {
                // The back button is shown in landscape, or in any orientation when fullscreen is
                // locked.
                visibility = if (isLandscape || features?.lockFullscreen == true) {
                    View.VISIBLE
                } else View.GONE
                setOnClickListener { sendEvent(VideoPlayerEventModel(VideoEvents.CLOSE_PLAYER)) }
            }
            controlsTop.epgBack?.apply {
                // The EPG back button needs both landscape and an EPG live item.
                visibility = if (isLandscape && videoItem?.isEPGLive == true) {
                    View.VISIBLE
                } else View.GONE
                setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_BACK_PRESSED))
                }
            }

            setupVideoDetails()
        }
    }

    /**
     * Public so callers can refresh the top labels after videoItem changes; it always ends by
     * refreshing the live details.
     */
    fun setupVideoDetails() {
        view?.topControls?.let { controlsTop ->
            controlsTop.videoDetails.apply {
                visibility = if (isLandscape || features?.lockFullscreen == true) {
                    View.VISIBLE
                } else View.GONE
            }
            controlsTop.videoTitle.apply {
                // A non-blank series title wins, a blank one falls back to title, and a null
                // series title leaves the text null, so the label is hidden.
                val videoTitle =
                    videoItem?.seriesTitle?.let {
                        it.ifBlank { videoItem?.title }
                    }
                text = videoTitle

                visibility = if (text.isBlank()) {
                    View.GONE
                } else View.VISIBLE
            }

            controlsTop.videoRating.apply {
                // When rating is blank, sports items fall back to leagueName and all others to an
                // empty string, for example rating "" with isSports and leagueName "Liga" shows
                // "Liga".
                val rating = videoItem?.let { video ->
                    video.rating.ifBlank {
                        (if (video.isSports) {
                            video.leagueName
                        } else null) ?: ""
                    }
                }
                text = rating

                visibility = if (text.isBlank()) {
                    View.GONE
                } else View.VISIBLE
            }
            if (config?.contentHasEpisodes() == true) {
                controlsTop.episodeText.apply {
                    text = videoItem?.currentEpisode

                    visibility = if (text.isBlank()) {
                        View.GONE
                    } else View.VISIBLE
                }

                controlsTop.episodeTitleText?.apply {
                    text = videoItem?.title

                    visibility = if (text.isBlank()) {
                        View.GONE
                    } else View.VISIBLE
                }
            }
            // Runs after the episode block, so for extras the trailer string replaces any episode
            // text set above.
            if (videoItem?.isExtra == true) {
                controlsTop.episodeText.apply {
                    text = context.getString(R.string.trailer)
                    visibility = if (text.isBlank()) {
                        View.GONE
                    } else View.VISIBLE
                }
            }
        }
        // Called even when topControls is missing, so the live details and the swipe gesture are
        // still updated.
        setupLiveVideoDetails()
    }

    private fun setupLiveVideoDetails() {
        view?.let { videoPlayerControlsUIBinding ->
            videoPlayerControlsUIBinding.liveDetails.channelIcon?.let {
                it.glide(videoItem?.channelIcon)
            }

            videoPlayerControlsUIBinding.liveDetails.channelName?.text = videoItem?.title

            videoPlayerControlsUIBinding.liveDetails.channelRating?.apply {
                text = videoItem?.rating
                visibility = if (text.isBlank()) {
                    View.GONE
                } else View.VISIBLE
            }

            videoPlayerControlsUIBinding.liveDetails.schedule?.apply {
                // The schedule is shown only when both start and end times exist; the text is
                // still assigned in every case.
                visibility = if (videoItem?.startTime != null &&
                    videoItem?.endTime != null
                ) View.VISIBLE else View.GONE
                text = context?.getString(
                    R.string.schedule,
                    "${videoItem?.startTime?.getTimeFormatted("hh:mm aa")}",
                    videoItem?.endTime?.getTimeFormatted("hh:mm aa")
                )
            }
        }
        // Swiping is armed only in landscape; in portrait the swipe overlay is hidden and its
        // touch listener removed.
        if (isLandscape) {
            startSwipeAnimation()
        } else {
            disableGestureListener()
        }
    }

    private fun initializeControlsMid() {
        view?.middleControls?.let { controlsMid ->
            controlsMid.rewind?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.REWIND_TRIGGER))
            }
            controlsMid.playbackAction?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.PLAY_PAUSE_TOGGLE))
            }
            controlsMid.forward?.setOnClickListener {
                sendEvent(VideoPlayerEventModel(VideoEvents.FAST_FORWARD_TRIGGER))
            }
        }
    }

    private fun initializeControlsBot() {
        view?.let { binding ->
            binding.bottomControls.let { controlsBot ->
                controlsBot.captions.setOnClickListener {
                    sendEvent(VideoPlayerEventModel(VideoEvents.TRACKS_OPTIONS_TRIGGER))
                }

                controlsBot.volume?.run {
                    setOnClickListener { sendEvent(VideoPlayerEventModel(VideoEvents.MUTE_TOGGLE)) }
                    // post defers setting the tag until the view's message queue runs, recording
                    // the initial unmuted drawable id on the button.
                    post { this.tag = R.drawable.ic_unmute }
                }

                controlsBot.fullscreen?.run {
                    setOnClickListener {
                        sendEvent(VideoPlayerEventModel(VideoEvents.FULLSCREEN_TOGGLE))
                    }
                    post { this.tag = R.drawable.ic_fullscreen }
                    // Locking fullscreen hides the toggle, matching the back button and details,
                    // which then stay visible.
                    visibility = if (features?.lockFullscreen == true) View.GONE else View.VISIBLE
                }

                controlsBot.pip?.let { pip ->
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        pip.hide()
                    }
                    pip.setOnClickListener {
                        sendEvent(VideoPlayerEventModel(VideoEvents.PIP_TOGGLE))
                    }
                }

                controlsBot.castHolder?.let { frameLayout ->
                    frameLayout.setOnClickListener {
                        // For premium content viewed by a non-subscriber, tapping cast leads to
                        // the plan picker instead of opening the route chooser.
                        if (isPremiumContent) {
                            sendEvent(
                                VideoPlayerEventModel(VideoEvents.NAVIGATE_TO_PLAN_PICKER)
                            )
                        } else controlsBot.mediaRouteButton?.performClick()
                    }
                }

                // When casting is possible, the media route button is shown, and the cast holder
                // appears only for the premium non-subscriber case where its click redirects to
                // the plan picker.
                if (controller?.isAbleToCast == true) {
                    context?.let { context ->
                        controlsBot.mediaRouteButton?.run {
                            this.setIsCastEnabled(ControlsUIInitializeControlsBotClosure1x6x1x1(this))
                            /* setup the button for casting */
                            CastButtonFactory.setUpMediaRouteButton(context, this)
                            this.visibility = View.VISIBLE
                        }
                        controlsBot.castHolder?.visibility =
                            if (isPremiumContent) View.VISIBLE else View.GONE
                    }
                } else {
                    // Without cast support, both cast views are hidden so no cast entry point
                    // remains.
                    controlsBot.mediaRouteButton?.visibility = View.GONE
                    controlsBot.castHolder?.visibility = View.GONE
                }

                controlsBot.seekbarContainer?.let {
                    // Live events hide the whole seekbar container; other items keep it as the
                    // layout defines it.
                    if (videoItem?.isLiveEvent == true) {
                        it.hide()
                    }
                }

                // The thumb is visible only for live items; a null controller or item counts as
                // not live.
                seekbar?.isThumbVisible(controller?.videoItem?.isLive == true, false)
            }
        }
    }

    private fun initializeControlsFeaturesConfig() {
        features?.let { features ->
            view?.let { binding ->
                if (features.startMute) {
                    // This sends a toggle rather than a set, so the end state depends on the mute
                    // state when initialization runs.
                    sendEvent(VideoPlayerEventModel(VideoEvents.MUTE_TOGGLE))
                }

                // Each flag is applied to both the middle and bottom copies of a control, because
                // a layout may provide either one; the missing copy is skipped by the null check.
                val rewindVisibility: Int = if (features.rewind) View.VISIBLE else View.GONE
                binding.middleControls.rewind?.visibility = rewindVisibility
                binding.bottomControls.rewind?.visibility = rewindVisibility

                val forwardVisibility: Int = if (features.forward) View.VISIBLE else View.GONE
                binding.middleControls.forward?.visibility = forwardVisibility
                binding.bottomControls.forward?.visibility = forwardVisibility

                val playbackVisibility: Int = if (features.playPause) View.VISIBLE else View.GONE
                binding.middleControls.playbackAction?.visibility = playbackVisibility
                binding.bottomControls.playbackAction?.visibility = playbackVisibility
            }
        }
    }

    /**
     * Acts only on live items: SPORTS_VOD shows the replay tag, LIVE_EVENT and LIVE_SPORTS show
     * the live tag, and other types leave both tags unchanged.
     */
    fun liveLabelVisibility(isVisible: Boolean) {
        view?.let { videoPlayerControlsUIBinding ->
            videoItem?.let { item ->
                if (item.isLive) {
                    videoPlayerControlsUIBinding.indicatorLabel.root.visibility =
                        if (isVisible) View.VISIBLE else View.GONE
                    when (item.videoType) {
                        VideoType.SPORTS_VOD -> {
                            videoPlayerControlsUIBinding.indicatorLabel.liveTag.hide()
                            videoPlayerControlsUIBinding.indicatorLabel.replayTag.show()
                        }
                        VideoType.LIVE_EVENT, VideoType.LIVE_SPORTS -> {
                            videoPlayerControlsUIBinding.indicatorLabel.liveTag.show()
                            videoPlayerControlsUIBinding.indicatorLabel.replayTag.hide()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        // The channel logo is hidden on every call, even when the item is not live or the label is
        // being hidden.
        hideChannelLogo()
    }

    /**
     * Forces a relayout, then resizes the middle icons, bottom icons and live tag from dimension
     * resources, which can differ per orientation.
     */
    open fun orientationLayoutChanger() {
        view?.root?.requestLayout()
        view?.middleControls?.let { controls ->
            controls.rewind?.resizeMidIconMobile(
                R.dimen.middle_controls_size,
                R.dimen.middle_controls_padding
            )
            controls.playbackAction?.resizeMidIconMobile(
                R.dimen.middle_controls_size,
                R.dimen.middle_controls_padding
            )
            controls.forward?.resizeMidIconMobile(
                R.dimen.middle_controls_size,
                R.dimen.middle_controls_padding
            )
        }
        view?.bottomControls?.let { controls ->
            controls.captions.resizeBotIconMobile(R.dimen.bottom_controls_elements_margin)
            controls.fullscreen?.resizeBotIconMobile(R.dimen.bottom_controls_elements_margin)
            controls.bottomControlsContainer?.resizeBotControls(
                R.dimen.bottom_controls_margin,
                R.dimen.bottom_controls_margin_vertical
            )
        }
        view?.indicatorLabel?.let { indicatorLabel ->
            indicatorLabel.liveTag.resizeLiveTag(R.dimen.live_label_margin)
        }
    }

    private fun disableGestureListener() {
        view?.channelSwipeUi?.root?.apply {
            setOnTouchListener(null)
            hide()
        }
    }

    /**
     * Empty hook for subclasses; the base class reacts to neither channel direction nor EPG
     * fullscreen changes.
     */
    open fun channelChangerAnimator(isDown: Boolean) {
    }

    open fun toggleEPGVideoControls(isFullscreen: Boolean) {

    }

    /**
     * These two hooks run from initialize() inside the constructor, after the base controls are
     * wired.
     */
    open fun initializeControlsLiveTV() {

    }

    open fun initializeControlsCustomDevice() {

    }

    open fun startSwipeAnimation() {
        // Any previous listener and overlay are cleared first, so the animation is restarted only
        // for EPG live items and other items are left with swiping off.
        disableGestureListener()
        view?.let { binding ->
            if (videoItem?.isEPGLive == true) {
                // The closure receives this instance so the animation can call back into the
                // controls.
                Animations.swipeAnimation(
                    binding.channelSwipeUi.root,
                    binding.channelSwipeUi.swipeUi,
                    ControlsUIStartSwipeAnimationClosure1x1(this)
                )
            }
        }
    }

    private fun cleanupGlide() {
        view?.liveDetails?.channelIcon?.clean()
        view?.channelLogoBg?.channelLogoLoader?.clean()
    }

    fun setupAdMarkers() {
        // Markers are set only when the player ad UI feature is enabled, and use whichever seekbar
        // the getter below resolves.
        if (featureHelper.isPlayerAdUIEnabled) {
            seekbar?.setAdMarkers(controller?.adList)
        }
    }

    /**
     * Returns null instead of Unit when the binding, background or loader is absent.
     */
    private fun hideChannelLogo(): Unit? {
        return view?.channelLogoBg?.channelLogoLoader?.hide()
    }

    fun loadChannelLogo(): Unit? {
        return view?.channelLogoBg?.channelLogoLoader?.glide(videoItem?.channelIcon)
    }

    fun setMuteIcon(drawable: Drawable?) {
        changeIcon(view?.bottomControls?.volume, drawable)
    }

    fun setFullscreenIcon(drawable: Drawable?) {
        changeIcon(view?.bottomControls?.fullscreen, drawable)
    }

    open fun refactorCaptionsFocus() {
    }

    fun setCaptionsIcon(drawable: Drawable?) {
        changeIcon(view?.bottomControls?.captions, drawable)
    }

    fun isSwipeUiShowing(): Boolean {
        // False when no binding is attached, as with controlsShowing().
        view?.let { binding ->
            return binding.channelSwipeUi.swipeUi?.visibility == View.VISIBLE
        }
        return false
    }

    fun controlsShowing(): Boolean {
        view?.let { binding ->
            return binding.root.visibility == View.VISIBLE
        }
        return false
    }

    fun captionsAvailable(): Unit? {
        // Only shows the captions control; nothing here hides it again.
        return view?.bottomControls?.captions?.let { captionsVodFrameLayout ->
            captionsVodFrameLayout.show()
        }
    }

    open fun setPlaybackIcon(drawable: Drawable?) {
        changeIcon(view?.middleControls?.playbackAction, drawable)
    }

    /**
     * The bottom seekbar is preferred; only when the bottom controls have none is the middle one
     * used, and null comes back if neither exists.
     */
    open val seekbar: CustomSeekbar? get() {
        val seekbar = view?.bottomControls?.seekbar
        if (seekbar != null) {
            return seekbar
        }
        return view?.middleControls?.seekbar
    }

    /**
     * seekbarDuration and seekbarPosition resolve the same way, bottom first and then middle.
     */
    open val seekbarDuration: TextView? get() {
        val seekbarDuration = view?.bottomControls?.seekbarDuration
        if (seekbarDuration != null) {
            return seekbarDuration
        }
        return view?.middleControls?.seekbarDuration
    }

    open val seekbarPosition: TextView? get() {
        val bottomSeekbarPosition = view?.bottomControls?.seekbarPosition
        if (bottomSeekbarPosition != null) {
            return bottomSeekbarPosition
        }
        return view?.middleControls?.seekbarPosition
    }

    /**
     * Adds the container's measured height to its bottom margin, for example 120 px plus a 16 px
     * margin gives 136; it is 0 before layout or with no container, and the margin counts as 0
     * when the layout params carry no margins.
     */
    open fun getBottomControlsHeight(): Int {
        var height = 0
        view?.bottomControls?.bottomControlsContainer?.let {
            height = it.height
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams

            height += params?.bottomMargin ?: 0
        }
        return height
    }
}
