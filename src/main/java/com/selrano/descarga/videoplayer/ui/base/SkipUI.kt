/*
 * Drives the skip-intro, next-episode, watch-credits, up-next and post-play upsell overlays of the
 * video player from playback position updates. A host calls skipButtonListener with each position,
 * which compares it with the video's stream metadata and the controller's duration to show or hide
 * the intro skip button and to start the next-episode countdown. The countdown is a flow ticking
 * every SKIP_TICK milliseconds on the main dispatcher; it updates the button label and, if it ends
 * without cancellation while the next-episode container is still visible, requests the next
 * playlist item. Visibility flags and view visibility decide which show and hide events go out
 * through sendEvent, and CTA text stored while laying out the upsell is reused as event values
 * when its buttons are clicked.
 */
package com.selrano.descarga.videoplayer.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View.GONE
import android.view.View.VISIBLE
import com.selrano.descarga.domain.dtos.SubscriptionType
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.models.PostPlayEventType
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_EPISODE_ANON_SECONDARY_CTA
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_EPISODE_AUTH_SECONDARY_CTA
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_EPISODE_PRIMARY_CTA
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_TRAILER_ANON_SECONDARY_CTA
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_TRAILER_AUTH_SECONDARY_CTA
import com.selrano.descarga.presentation.models.PostPlayEventType.POST_PLAY_TRAILER_PRIMARY_CTA
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.SkipControlsBinding
import com.selrano.descarga.videoplayer.extensions.clean
import com.selrano.descarga.videoplayer.extensions.glide
import com.selrano.descarga.videoplayer.extensions.toFormattedHTML
import com.selrano.descarga.videoplayer.extensions.millisecondsToSeconds
import com.selrano.descarga.videoplayer.extensions.secondsToMilliseconds
import com.selrano.descarga.videoplayer.extensions.formatSecondsToHm
import com.selrano.descarga.videoplayer.extensions.resizeCardHolder
import com.selrano.descarga.videoplayer.extensions.centerTextWithView
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.extensions.requestFocusIfVisible
import com.selrano.descarga.videoplayer.ui.PlayerUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * The binding is stored and all click listeners are wired during construction; because initialize
 * runs from this base init block, an override of watchWithPremiumButtonSetup in a subclass
 * executes before that subclass's own properties are initialized.
 */
abstract class SkipUI(skipUI: SkipControlsBinding?) : PlayerUI<SkipControlsBinding>() {
    init {
        view = skipUI
        initialize()
    }

    /**
     * Null until a binding is present, so the getString calls below yield null text when view is
     * null.
     */
    override val context: Context? get() {
        return view?.root?.context
    }

    /**
     * True only for VISIBLE; INVISIBLE, GONE and a missing binding all count as not visible.
     */
    override val isVisible: Boolean
        get() {
            val state = view?.root?.visibility
            return state == VISIBLE
        }

    /**
     * Each read builds a new scope on the main dispatcher, so the countdown collector and its UI
     * updates run on the main thread.
     */
    private val scope
        get() = CoroutineScope(Dispatchers.Main)

    /**
     * Up next is allowed when the controller has up-next content and the current item does not
     * report a next episode, or when the upsell is active. Reading it calls isUpsellActive, which
     * also refreshes upsellContent and upsellData from the controller.
     */
    private val isUpNextAllowed
        get() = (controller?.hasUpNextContent == true &&
                videoItem?.hasNextEpisode != true)
                || isUpsellActive.invoke()

    /**
     * Length of the next-episode countdown: the configured countdown when up next is allowed,
     * otherwise a fixed 5000 ms. Example: after setCountdownTimeSeconds(10) with up next allowed
     * this is 10000 ms. The ticker re-reads it on each iteration, so a change in the controller's
     * state can move the end of a running countdown.
     */
    private val skipTotalTime
        get() = if(isUpNextAllowed) countdownTimeInMilliseconds else 5000L

    /**
     * Set only by setCountdownTimeSeconds; while it stays 0 the next-episode trigger time equals
     * the video's full duration.
     */
    private var countdownTimeInMilliseconds = 0L

    /**
     * Handle to the running countdown; cancelled when the position leaves the next-episode window
     * so the onCompletion handler does not auto-advance.
     */
    private var nextEpisodeJob: Job? = null

    private val SKIP_TICK = 20L // iteration time waiting for skip animation progress bar

    /**
     * Maps CTA key names to displayed CTA text; filled by the upsell layout functions and read by
     * the upsell button handlers as event values. Entries are only added, never removed, so a
     * later layout overwrites earlier values for the same key.
     */
    private val eventExtraInfoMap = mutableMapOf<String, String>()

    /**
     * Set while the up-next card is shown; sendHideEvent uses it to decide whether HIDE_SKIP_UI
     * must be sent.
     */
    open var isUpNextVisible = false
    open var isUpsellVisible = false

    // Up next content
    private var upsellContent: VideoDto? = null
    /**
     * Both are refreshed on every isUpsellActive call; showUpNextUpsell does nothing while either
     * is null.
     */
    private var upsellData: UiPlaybackPaywallDto? = null
    /**
     * Recorded by updateUpsellUI so the upsell button handlers report trailer or episode CTA
     * events matching the layout last drawn.
     */
    private var isUpsellTrailerLayout = false

    private val isAdPlaying
        get() = controller?.videoInstance?.isAdPlaying == true

    /**
     * Each condition must be explicitly false; a missing videoItem or controller makes this false
     * rather than true.
     */
    protected val isPremiumButtonAllowed: Boolean
        get() = (videoItem?.isLive == false
                && controller?.isUserSubscriber() == false
                && controller?.isProfileKid() == false)

    /**
     * Lambda with a side effect: each call overwrites upsellContent and upsellData from the
     * controller when one exists, then reports whether both are present and the profile is
     * explicitly not a kid profile. With a null controller the previously fetched values are kept
     * and checked.
     */
    private val isUpsellActive: () -> Boolean
        get() = {
            controller?.let {
                upsellContent = it.getUpNextUpsellContent()
                upsellData = it.getUpsellData()
            }
            (upsellContent != null && upsellData != null && controller?.isProfileKid() == false)
        }

    /**
     * True when either the intro skip container or the next-episode container is visible; false
     * without a binding.
     */
    private fun isButtonShowing(): Boolean {
        return view?.let {
            it.skipContainer.visibility == VISIBLE || it.nextEpisodeContainer.visibility == VISIBLE
        } ?: false
    }

    override fun portrait(drawable: Drawable?) {}

    override fun landscape(drawable: Drawable?) {}

    /**
     * sendHideEvent runs before the hides because it reads current visibility; hiding first would
     * suppress HIDE_SKIP_UI. The visibility flags are left unchanged here.
     */
    override fun hideView() {
        view?.let {
            sendHideEvent()
            hide(it.skipContainer)
            hide(it.nextEpisodeContainer)
            hide(it.watchCreditButton)
            hide(it.upNextLayout.upNextContainer)
            clean(it.upNextLayout.upNextImage)
            hide(it.upNextUpsell.root)
        }
    }

    override fun showView() {
        view?.let {
            show(it.root)
        }
    }

    /**
     * Both events can go out in one call: HIDE_UPSELL_UI when the upsell flag is set, and
     * HIDE_SKIP_UI when any skip-related control is visible or the up-next flag is set.
     */
    private fun sendHideEvent() {
        if (isUpsellVisible){
            sendEvent(VideoPlayerEventModel(VideoEvents.HIDE_UPSELL_UI))
        }
        if (isButtonShowing() || isUpNextVisible || view?.watchCreditButton?.visibility == VISIBLE)
            sendEvent(VideoPlayerEventModel(VideoEvents.HIDE_SKIP_UI))
    }

    final override fun initialize() {
        view?.let { skipLayout ->
            skipLayout.skipIntroButton.setOnClickListener {
                // The intro end is held in seconds and converted to milliseconds for seekTo; a
                // missing value seeks to the start.
                controller?.seekTo((videoItem?.introEndPosition ?: 0).secondsToMilliseconds())
                // Called while the skip container is still visible so that HIDE_SKIP_UI is sent.
                sendHideEvent()
                hide(skipLayout.skipContainer)
            }

            // Manual advance: the hide event is sent before the containers are hidden, for the
            // same reason as in hideView, and the manual-play event follows.
            skipLayout.nextEpisodeButton.setOnClickListener {
                sendHideEvent()
                isUpNextVisible = false
                hide(skipLayout.nextEpisodeContainer)
                hide(skipLayout.watchCreditButton)
                hide(skipLayout.upNextLayout.upNextContainer)
                sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_NEXT_PLAYLIST_MANUAL_PLAY))
            }

            // Mirrors the next-episode handler but reports that the user chose to keep watching
            // the credits.
            skipLayout.watchCreditButton.setOnClickListener {
                sendHideEvent()
                isUpNextVisible = false
                hide(it)
                hide(skipLayout.nextEpisodeContainer)
                hide(skipLayout.upNextLayout.upNextContainer)
                sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_NEXT_WATCH_CREDITS))
            }

            watchWithPremiumButtonSetup()

            skipLayout.upNextUpsell.let { upNextUpsell ->
                upNextUpsell.root.setOnClickListener {
                    dismissUpsell()
                }

                upNextUpsell.upNextUpsellNotNow.setOnClickListener {
                    dismissUpsell()
                    // The initial type is always replaced below; the choice depends on the layout
                    // last drawn and on whether the user is anonymous, e.g. an anonymous user on
                    // the trailer layout reports POST_PLAY_TRAILER_ANON_SECONDARY_CTA with
                    // POST_PLAY_TRAILER_CTA_CLICKED.
                    var eventPostPlayType = POST_PLAY_EPISODE_ANON_SECONDARY_CTA
                    val userAnonymous = controller?.isUserAnonymous() == true
                    val eventModel: VideoEvents = if (isUpsellTrailerLayout){
                        if (userAnonymous) eventPostPlayType = POST_PLAY_TRAILER_ANON_SECONDARY_CTA
                        else eventPostPlayType = POST_PLAY_TRAILER_AUTH_SECONDARY_CTA
                        VideoEvents.POST_PLAY_TRAILER_CTA_CLICKED

                    } else {
                        if (userAnonymous) eventPostPlayType =  POST_PLAY_EPISODE_ANON_SECONDARY_CTA
                        else eventPostPlayType = POST_PLAY_EPISODE_AUTH_SECONDARY_CTA
                        VideoEvents.POST_PLAY_EPISODE_CTA_CLICKED
                    }
                    // The value is the CTA text a layout function stored under this key, or null
                    // if none was stored under it.
                    val ctaKey = getCtaKey(eventPostPlayType)
                    sendEvent(VideoPlayerEventModel(eventModel, ctaKey = ctaKey, ctaValue = eventExtraInfoMap[ctaKey]))

                    // Anonymous users are also routed to login after the CTA event.
                    if (userAnonymous) {
                        sendEvent(VideoPlayerEventModel(VideoEvents.NAVIGATE_TO_LOGIN))
                    }
                }

                // Clearing isUpsellVisible before dismissUpsell means its sendHideEvent does not
                // send HIDE_UPSELL_UI on this path, unlike the not-now path. The primary CTA event
                // is sent before navigating to the plan picker.
                upNextUpsell.upNextUpsellSubscribeButton.setOnClickListener {
                    controller?.pausePlayer(false)
                    isUpsellVisible = false
                    dismissUpsell()
                    val eventPostPlayType: PostPlayEventType
                    val eventModel: VideoEvents = if (isUpsellTrailerLayout){
                        eventPostPlayType = POST_PLAY_TRAILER_PRIMARY_CTA
                        VideoEvents.POST_PLAY_TRAILER_CTA_CLICKED
                    } else {
                        eventPostPlayType = POST_PLAY_EPISODE_PRIMARY_CTA
                        VideoEvents.POST_PLAY_EPISODE_CTA_CLICKED
                    }
                    val ctaKey = getCtaKey(eventPostPlayType)
                    sendEvent(VideoPlayerEventModel(eventModel, ctaKey = ctaKey, ctaValue = eventExtraInfoMap[ctaKey]))
                    sendEvent(VideoPlayerEventModel(VideoEvents.NAVIGATE_TO_PLAN_PICKER))
                }

                // The touch handler is attached only when the binding supplies a context.
                context?.let { context ->
                    upNextUpsell.upNextUpsellContainer.setOnTouchListener(
                        SkipUIInitializeClosure1x4x4x1(
                            context, this@SkipUI
                        )
                    )
                }
            }
        }
    }

    /**
     * Key names come from a default-constructed UiPlaybackPaywallDto, not from the controller's
     * paywall, so eventExtraInfoMap lookups only match when the controller's paywall uses the same
     * key names as the default. The when has no else branch, so every PostPlayEventType value
     * needs a branch here.
     */
    private fun getCtaKey(type: PostPlayEventType): String {
        return with(UiPlaybackPaywallDto()) {
            when(type){
                POST_PLAY_EPISODE_PRIMARY_CTA -> postEpisodePrimaryCtaKeyName
                POST_PLAY_EPISODE_ANON_SECONDARY_CTA -> postEpisodeSecondaryCtaAnonKeyName
                POST_PLAY_EPISODE_AUTH_SECONDARY_CTA -> postEpisodeSecondaryCtaAuthKeyName
                POST_PLAY_TRAILER_PRIMARY_CTA -> postTrailerPrimaryCtaKeyName
                POST_PLAY_TRAILER_ANON_SECONDARY_CTA -> postTrailerSecondaryCtaAnonKeyName
                POST_PLAY_TRAILER_AUTH_SECONDARY_CTA -> postTrailerSecondaryCtaAuthKeyName
            }
        }
    }

    open fun focusSkipControls() {}

    val rootLayout
        get() = view?.root

    /**
     * Keeps the next-episode countdown from starting twice; set in showNextEpisodeView and cleared
     * only when skipButtonListener finds the position outside the next-episode window.
     */
    protected var isNextShown = false
    protected var currentContentVideoType: ContentType? = null

    /**
     * The skip progress bar is reset to 0 on each show.
     */
    private fun showSkip() {
        view?.let {
            show(it.skipContainer)
            it.skip.progress = 0
            sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_SKIP_UI))
        }
    }

    /**
     * Credits appear when the premium button is not allowed, or when forced by the up-next path.
     * The premium-button hide requested first may be skipped by the guards in
     * changeWatchWithPremiumButtonVisibility, e.g. once isNextShown is true.
     */
    private fun showCredits(forceCredits: Boolean = false) {
        view?.let {
            if (!isPremiumButtonAllowed || forceCredits) {
                changeWatchWithPremiumButtonVisibility(false)
                show(it.watchCreditButton)
            }
        }
    }

    /**
     * Runs once from initialize, so the listener and label reflect isPremiumButtonAllowed at
     * construction time.
     */
    protected open fun watchWithPremiumButtonSetup() {
        if (isPremiumButtonAllowed) {
            view?.let {
                it.watchWithPremiumButton?.let { button ->
                    button.setOnClickListener {
                        sendEvent(VideoPlayerEventModel(VideoEvents.PLAYBACK_UPSELL_CLICKED))
                        sendEvent(VideoPlayerEventModel(VideoEvents.NAVIGATE_TO_PLAN_PICKER))
                    }

                    // The premium label is used only for extras that fail the no-ads rule; every
                    // other case gets the no-ads label.
                    val watchWithNoAdsTxt: String? = if (isWatchWithPremiumButtonSeeWithoutAdvertisements()) {
                        button.context?.getString(R.string.watch_with_no_ads)
                    } else if (videoItem?.isExtra == true) {
                        button.context?.getString(R.string.watch_with_premium)
                    } else {
                        button.context?.getString(R.string.watch_with_no_ads)
                    }

                    button.text = watchWithNoAdsTxt
                }
            }
        }
    }

    open fun changeWatchWithPremiumButtonVisibility(isVisible: Boolean) {
        view?.let {
            // Leaves the button unchanged when premium is not allowed, when asked to hide it while
            // the next-episode view is shown, or when the content is suppressible; otherwise it
            // becomes VISIBLE or GONE.
            if (!isPremiumButtonAllowed || (!isVisible && isNextShown) || isWatchPremiumButtonSuppressible()) {
                return
            }

            it.watchWithPremiumButton.visibility = if (isVisible) VISIBLE else GONE
        }
    }

    /**
     * When the upsell is active it takes the place of the next-episode container; otherwise the
     * container is shown and focused, with the up-next card added when allowed.
     */
    private fun showNextEpisode() {
        view?.let {
            if (isUpsellActive()) {
                showUpNextUpsell()
            } else {
                show(it.nextEpisodeContainer)
                if (isUpNextAllowed) showUpNext()
                requestFocusIfVisible(it.nextEpisodeContainer)
                sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_NEXT_EPISODE))
            }
        }
    }

    /**
     * Uses the values fetched by the most recent isUpsellActive call; extras get the trailer
     * layout and everything else the episode layout.
     */
    open fun showUpNextUpsell() {
        val video = upsellContent ?: return
        val paywall = upsellData ?: return

        view?.upNextUpsell?.let { upsell ->
            show(upsell.root)
            glide( upsell.upNextUpsellImage, video.upNextImageLink)

            if (videoItem?.isExtra == true) {
                upsellTrailerLayout(video, paywall)
            } else {
                upsellEpisodeLayout(video, paywall)
            }

            isUpsellVisible = true
            // Player controls are hidden at once so they do not overlap the upsell.
            sendEvent(VideoPlayerEventModel(VideoEvents.HIDE_CONTROLLER_INSTANT_EXTERNAL))
            sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_UPSELL_UI))
        }
    }

    private fun upsellTrailerLayout(video: VideoDto, paywall: UiPlaybackPaywallDto) {
        view?.upNextUpsell?.let { upNextUpsell ->
            val trailerTitle = video.title?.let { Regex("^.*: ").replace(it, "") } ?: ""
            hide(upNextUpsell.upNextUpsellSubtitle)
            // The greedy pattern above removes everything up to the last ": ", e.g. "Show: Season
            // 1: Trailer" becomes "Trailer"; a null title becomes an empty string.
            upNextUpsell.upNextUpsellTitle.text = context?.getString(R.string.watch_premium, trailerTitle)
            upNextUpsell.upNextUpsellSubscribeButton.text = paywall.postTrailerPrimaryCta.toFormattedHTML()
            // Stores the primary text and the secondary text for the user's current state so the
            // button handlers can report what was displayed; null texts are stored as empty
            // strings.
            eventExtraInfoMap.put(paywall.postTrailerPrimaryCtaKeyName, paywall.postTrailerPrimaryCta ?: "")
            val buttonText = if (controller?.isUserAnonymous() == true) {
                eventExtraInfoMap.put(paywall.postTrailerSecondaryCtaAnonKeyName, paywall.postTrailerSecondaryCtaAnon ?: "")
                paywall.postTrailerSecondaryCtaAnon
            } else {
                eventExtraInfoMap.put(paywall.postTrailerSecondaryCtaAuthKeyName, paywall.postTrailerSecondaryCtaAuth ?: "")
                paywall.postTrailerSecondaryCtaAuth
            }
            upNextUpsell.upNextUpsellNotNow.text = buttonText.toFormattedHTML()
            updateUpsellUI(true)
        }
    }

    private fun upsellEpisodeLayout(video: VideoDto, paywall: UiPlaybackPaywallDto) {
        view?.upNextUpsell?.let { upNextUpsell ->
            show(upNextUpsell.upNextUpsellSubtitle)
            // The subtitle is formatted from the upsell video's episode code and title.
            upNextUpsell.upNextUpsellSubtitle.text = context?.getString(R.string.episode_format, video.getEpisodesShortCode(), video.getVideoTitle())
            upNextUpsell.upNextUpsellTitle.text =context?.getString(R.string.up_next)
            upNextUpsell.upNextUpsellSubscribeButton.text = paywall.postEpisodePrimaryCta.toFormattedHTML()
            eventExtraInfoMap.put(paywall.postEpisodePrimaryCtaKeyName, paywall.postEpisodePrimaryCta ?: "")
            val buttonText = if (controller?.isUserAnonymous() == true) {
                eventExtraInfoMap.put(paywall.postEpisodeSecondaryCtaAnonKeyName, paywall.postEpisodeSecondaryCtaAnon ?: "")
                paywall.postEpisodeSecondaryCtaAnon
            } else {
                eventExtraInfoMap.put(paywall.postEpisodeSecondaryCtaAuthKeyName, paywall.postEpisodeSecondaryCtaAuth ?: "")
                paywall.postEpisodeSecondaryCtaAuth
            }
            upNextUpsell.upNextUpsellNotNow.text = buttonText.toFormattedHTML()
            updateUpsellUI(false)
        }
    }

    /**
     * Applies sizing and centring for the chosen layout and records the layout for the click
     * handlers.
     */
    private fun updateUpsellUI(isTrailerLayout: Boolean) {
        view?.upNextUpsell?.let { upNextUpsell ->
            upNextUpsell.upNextUpsellImageContainer.resizeCardHolder(isTrailerLayout)
            upNextUpsell.upNextUpsellSubtitle.centerTextWithView(isTrailerLayout)
            upNextUpsell.upNextUpsellTitle.centerTextWithView(isTrailerLayout)
            isUpsellTrailerLayout = isTrailerLayout
        }
    }

    /**
     * Extras never get the up-next card, and it also needs up-next content from the controller.
     */
    private fun showUpNext() {
        if (videoItem?.isExtra == true) {
            return
        }

        controller?.getUpNextContent()?.let { upNext ->
            view?.upNextLayout?.let { upNextLayout ->
                // Hide premium button as the premium button should not be visible for up next content
                view?.watchWithPremiumButton?.let { button ->
                    hide(button)
                }
                // Credits are forced here even when the premium button would be allowed.
                showCredits(true)
                isUpNextVisible = true
                show(upNextLayout.upNextContainer)
                glide(upNextLayout.upNextImage, upNext.upNextImageLink)
                upNextLayout.upNextInfoContainer.text = (context?.getString(R.string.up_next_info, upNext.getVideoTitle(), upNext.videoDuration.formatSecondsToHm()))
                sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_SKIP_UI)) // Also send show event for up next content
            }
        }
    }

    /**
     * Both events are sent even without a binding. The view is shown unless picture-in-picture is
     * active or unknown; the skip button appears only when no ad is playing and it is not already
     * visible, so repeated calls do not reset its progress.
     */
    private fun showSkipButtonView() {
        sendEvent(VideoPlayerEventModel(VideoEvents.REPOSITION_SKIP_VIEW))
        sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_SKIP_UI))
        view?.skipContainer?.let { skipContainer ->
            if (this.controller?.getIsPipActive() == false) {
                showView()
            }
            if (!isAdPlaying && skipContainer.visibility != VISIBLE) {
                showSkip()
                requestFocusIfVisible(skipContainer)
            }
        }
    }

    /**
     * shouldShowCredits comes from the outro-skippable flag. The two events are sent before the
     * isNextShown guard, so they repeat on every call while the view is already shown.
     */
    private fun showNextEpisodeView(shouldShowCredits: Boolean = true) {
        if (videoItem?.isExtra == true) {
            return
        }

        sendEvent(VideoPlayerEventModel(VideoEvents.REPOSITION_SKIP_VIEW))
        sendEvent(VideoPlayerEventModel(VideoEvents.SHOW_SKIP_UI))

        view?.let { safeView ->
            if (isNextShown) {
                return
            }

            if (this.controller?.getIsPipActive() == false) {
                showView()
            }

            // Set even while an ad plays; the countdown then runs without the buttons, and they
            // are not shown later until the flag is reset.
            isNextShown = true
            if (!isAdPlaying) {
                changeWatchWithPremiumButtonVisibility(true)
                showNextEpisode()
                if (shouldShowCredits) {
                    showCredits()
                }
            }

            safeView.nextEpisodeProgress.progress = 0

            // Captured once for the progress closure, while the ticker re-reads skipTotalTime on
            // each step.
            val totalTime = skipTotalTime

            nextEpisodeJob = tickerFlow()
                .onEach(SkipUIShowNextEpisodeViewClosure1x1(safeView, totalTime))
                .onCompletion { cause ->
                    if (cause != null) return@onCompletion
                    // Reached only after normal completion; a job cancelled by skipButtonListener
                    // has a non-null cause and returns above without auto-advance. The next item
                    // is requested only if the next-episode container is still visible, which is
                    // not the case after a manual click or on the upsell path.
                    sendHideEvent()
                    if (safeView.nextEpisodeContainer.visibility == VISIBLE) {
                        sendEvent(VideoPlayerEventModel(VideoEvents.VIDEO_NEXT_PLAYLIST))
                    }
                    hide(safeView.nextEpisodeContainer)
                    hide(safeView.watchCreditButton)
                    hide(safeView.watchWithPremiumButton)
                    hide(safeView.upNextLayout.upNextContainer)
                    scope.cancel()
                }
                .launchIn(scope)
        }
    }

    /**
     * Expected on each position update; the whole overlay is hidden while an ad plays. Positions
     * are compared with second-based metadata values, and the intro window includes its start and
     * excludes its end, e.g. start 10 and end 60 show the button for positions 10 through 59.
     */
    fun skipButtonListener(position: Long) {
        view?.let { playerControlsSkipBind ->
            playerControlsSkipBind.root.visibility = if (!isAdPlaying) VISIBLE else GONE

            videoItem?.let { video ->
                video.streamMetadata?.let {
                    if (it.introSkippable && ((position) < it.introEndPosition) && (it.introStartPosition <= (position))) {
                        if (!isButtonShowing()) {
                            showSkipButtonView()
                        }
                    } else {
                        // The hide event goes out only if the skip button was showing, avoiding a
                        // repeat on every position update.
                        if (playerControlsSkipBind.skipContainer.visibility == VISIBLE) {
                            sendHideEvent()
                        }
                        hide(playerControlsSkipBind.skipContainer)
                    }

                    if (shouldShowNextEpisodeView(videoItem, position)) {
                        if (!isNextShown) {
                            showNextEpisodeView(it.outroSkippable)
                        }
                    } else {
                        // Leaving the next-episode window, e.g. after seeking back, resets all
                        // flags and cancels the countdown so it can start again later.
                        isUpsellVisible = false
                        isUpNextVisible = false
                        isNextShown = false
                        nextEpisodeJob?.cancel()
                        nextEpisodeJob = null
                        hide(playerControlsSkipBind.nextEpisodeContainer)
                        hide(playerControlsSkipBind.watchCreditButton)
                        hide(playerControlsSkipBind.upNextLayout.upNextContainer)
                        hide(playerControlsSkipBind.upNextUpsell.root)
                    }
                }
            }
        }
    }

    /**
     * Duration comes from the player in milliseconds; an unknown or zero duration never triggers.
     * The trigger time is duration minus the countdown, in seconds, e.g. 1,800,000 ms with a
     * 10,000 ms countdown gives 1790.
     */
    private fun shouldShowNextEpisodeView(videoItem: VideoItem?, position: Long): Boolean {
        val duration = controller?.videoInstance?.duration ?: return false
        if (duration == 0L) return false
        val showNextEpTime = (duration - countdownTimeInMilliseconds).millisecondsToSeconds()

        // Triggers only when something can follow: a next episode, up-next content or an active
        // upsell.
        videoItem?.let { video ->
            video.streamMetadata?.let { streamMetadata ->
                // Show up next content if player has any
                if ((video.hasNextEpisode == true || controller?.hasUpNextContent == true || isUpsellActive.invoke())) {
                    return if (streamMetadata.outroSkippable) {
                        when {
                            // An outro start of 0 never falls in 1..position, so such metadata
                            // falls back to the time check.
                            streamMetadata.outroStartPosition in 1..position -> true
                            position >= showNextEpTime -> true
                            else -> false
                        }
                    } else {
                        position >= showNextEpTime
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Ticks every SKIP_TICK ms from 0 until progress exceeds skipTotalTime; with 5000 ms it runs
     * 251 iterations, emitting 20 through 5020, for about five seconds. The label is updated
     * before each emit.
     */
    private fun tickerFlow(): Flow<Long> = flow {
        var progress: Long = 0

        while (progress <= skipTotalTime) {
            updateNextEpCountdown(progress)
            progress += SKIP_TICK
            emit(progress)
            delay(SKIP_TICK)
        }
    }

    private fun updateNextEpCountdown(progress: Long) {
        view?.let { playerControlsSkipBind ->
            playerControlsSkipBind.nextEpisodeButton?.let { button ->
                button.text = if (isUpNextAllowed) {
                    // Whole seconds left, truncated: total 10000 and progress 2500 give 7.
                    button.context.getString(R.string.starts_in, ((skipTotalTime - progress) / 1000))
                } else {
                    button.context.getString(R.string.next_episode)
                }
            }
        }
    }

    /**
     * sendHideEvent runs before the flag is cleared so HIDE_UPSELL_UI can still be sent.
     */
    open fun dismissUpsell() {
        view?.upNextUpsell?.let { upNextUpsell ->
            sendHideEvent()
            isUpsellVisible = false
            hide(upNextUpsell.root)
        }
    }

    /**
     * Example: 10 becomes 10000 ms, which sets the countdown length when up next is allowed and
     * how early before the end the next-episode view appears.
     */
    fun setCountdownTimeSeconds(timeInSeconds: Int){
        countdownTimeInMilliseconds = timeInSeconds.toLong().secondsToMilliseconds()
    }

    fun setCurrentContentType(contentType: ContentType) {
        currentContentVideoType = contentType
    }

    /**
     * True for AVOD content whose group contains "first_party", for SVOD content in group "promo",
     * and for groups "promo_us" or "catchup" with any vod type.
     */
    private fun isWatchWithPremiumButtonSeeWithoutAdvertisements() : Boolean {
        val contentGroup: String? = videoItem?.contentGroup
        val vodType: String? = videoItem?.videoVodType

        return if (SubscriptionType.fromValue(vodType) == SubscriptionType.AVOD
            && (contentGroup == "first_party" || (contentGroup?.contains("first_party") == true) )) {
            true
        } else { (
            (SubscriptionType.fromValue(vodType) == SubscriptionType.SVOD && contentGroup == "promo")
            || contentGroup == "promo_us" || contentGroup == "catchup")
        }
    }

    /**
     * Suppressible only for group "promo" when the vod type is AVOD or ANON or the video is live;
     * a null or empty group or vod type never suppresses.
     */
    private fun isWatchPremiumButtonSuppressible(): Boolean {
        val contentGroup: String? = videoItem?.contentGroup
        val vodType: String? = videoItem?.videoVodType

        if(contentGroup?.isNotEmpty() == true && vodType?.isNotEmpty() == true) {
            if ((SubscriptionType.fromValue(vodType) == SubscriptionType.AVOD
                || SubscriptionType.fromValue(vodType) == SubscriptionType.ANON)
                || videoItem?.isLive == true) {
                return contentGroup == "promo"
            }
        }
        return false
    }
}
