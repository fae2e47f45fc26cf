/*
 * Keeps the state of one video player session and connects the screens with the player through a
 * shared EventHandler. Player events arrive on a subscription that updates state groups and sets
 * effects, while screen events from handleEvent and the public setters are turned into player
 * events by emitEvent. Caption and audio choices, milestone and heartbeat analytics, startup
 * timing, next-episode and upsell data and bid requests all work from the current VideoItem. That
 * item must first be set by setPlayerConfig, updateVideoItem or updateVideoItemMetadata. The
 * subscription is made in init, and onCleared drops the item and the fragment flags.
 */
package com.selrano.descarga.presentation.viewmodels.videoplayer

import android.app.RemoteAction
import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.usecases.BidLinkUseCase
import com.selrano.descarga.domain.usecases.GetUiPlaybackPaywallUseCase
import com.selrano.descarga.domain.utils.user.UserHelperDelegate
import com.selrano.descarga.presentation.base.BaseViewModelNew
import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.PostPlayType
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.presentation.models.video.LanguageAvailable
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.models.video.VideoStartupTimes
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.presentation.viewmodels.detailspage.states.VideoContract
import com.selrano.descarga.presentation.viewmodels.user.states.VideoPlayerContract
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The use cases build the bid link and paywall flows, userHelper answers the subscriber, free,
 * anonymous and kid-profile checks, environmentConfig supplies the user agent for bid requests,
 * and preferences is used only to record first-time watching.
 */
class VideoPlayerViewModel(
    private val getBidLinksUseCase: BidLinkUseCase,
    private val preferences: UserPreferencesRepository,
    private val userHelper: UserHelperDelegate,
    private val environmentConfig: EnvironmentConfiguration,
    private val uiPlaybackPaywallUseCase: GetUiPlaybackPaywallUseCase
) : BaseViewModelNew<VideoPlayerContract.Event, UiState, VideoPlayerContract.Effect>() {

    /**
     * Written by the VIDEO_ERROR branch and set back to null at the start of every event the
     * subscription handles, so it only holds an error until the next event arrives.
     */
    var currentVideoError: VideoErrors? = null
    /**
     * Set back to null on each VIDEO_START; nothing else in this class writes it.
     */
    var springServeAdsResult: String? = null

    /** The Amazon (APS) bids of the last request, kept for the player that AmazonBidsState.Success calls. */
    var amazonBidsResult: String = ""
    /**
     * Replaced as a whole by updateUpNextContent; getUpNextContent reads only its first element,
     * and gives null when the list is empty.
     */
    var upNextContentList: List<VideoDto> = listOf()
        private set
    /**
     * Holds a default PlayerConfig until setPlayerConfig runs; currentContentType and
     * startNextContent read it.
     */
    private var config: PlayerConfig = PlayerConfig()
    /**
     * Written by updateNextEpisode, but only for non-extras, and by setupMovieUpNextUpsell;
     * cleared on VIDEO_COMPLETE. getUpNextUpsellItem decides whether callers get it.
     */
    private var upNextUpsellItem: VideoDto? = null
    /**
     * Null until updateNextEpisode runs; VIDEO_READY and clearUpsell both set it to false, so only
     * updateNextEpisode can turn the upsell on.
     */
    private var shouldShowUpsell: Boolean? = null
    /**
     * Copied from the next episode's stream availability in updateNextEpisode, together with
     * nextEpBlockReason, and passed into the Ended state on VIDEO_COMPLETE.
     */
    private var isNextEpBlocked: Boolean? = null
    private var nextEpBlockReason: String? = null
    /**
     * Position of the playing extra in extrasList; isLastTrailer looks at the entry after it.
     */
    var currentExtraIndex = 0
    var extrasList: List<VideoDto>? = null

    /**
     * A null list counts as empty.
     */
    fun extrasListNotEmpty(): Boolean = extrasList?.isNotEmpty() ?: false

    /**
     * Cleared by resetVideoItem whenever the item changes.
     */
    var isAutoPlay = false
    var isCCFragmentActive = false
    var isErrorFragmentActive = false
    /**
     * Set by both errorHandled and errorUnhandled; this class never sets it back to false.
     */
    var isErrorHandled = false
    var isFullscreenActive = false
    var shouldOpenPlayer = false
    /**
     * Flipped by setPlayerVolume; playback starts unmuted.
     */
    private var playerIsMuted = false
    /**
     * Counts VIDEO_PROGRESS events since the last heartbeat; it runs from 1 up to HEARTBEAT_EVENT
     * and then returns to 0.
     */
    private var contentWatchedHBTimer = 0
    /**
     * Names of milestones already reported for the current item; resetMilestoneQueue swaps in an
     * empty set.
     */
    private var contentWatchedMilestones = mutableSetOf<String>()
    /**
     * Lets startNextContent act once per video; VIDEO_START clears it.
     */
    private var hasTriggeredNextContent = false
    var eventHandler: EventHandler? = null
    /**
     * Null before a config or item is set and after releasePlayer.
     */
    private var currentVideoItem: VideoItem? = null

    /**
     * Writes the present caption state into the item before returning it, so callers always see
     * up-to-date subtitle fields; the stored item itself is changed.
     */
    fun getCurrentVideoItem(): VideoItem? {
        currentVideoItem?.isSubtitleEnabled = isSubtitleEnabled()
        currentVideoItem?.subtitleLanguage = getSubtitleLanguage()

        return currentVideoItem
    }

    fun setPlayerConfig(playerConfig: PlayerConfig) {
        config = playerConfig
        // An empty playlist leaves no current item.
        currentVideoItem = playerConfig.playlist.firstOrNull()
    }

    fun getPlayerConfig() = config

    fun setAudioTrackSelected(languageSelected: Int?) {
        // A null choice always passes, sets -1 and emits, even when the track is already -1; a
        // non-null choice emits only when it differs from the current track.
        if (languageSelected == null || languageSelected != audioTrack) {
            _audioTrack = languageSelected ?: -1
            emitEvent(VideoEvents.UPDATE_AUDIO_TRACK)
        }
    }

    fun setCCTrackSelected(
        languageSelected: Int?,
        trackSelectedWithLocalPreferences: Boolean,
        languageCodeSelected: String? = null
    ) {
        // A null choice always gets in and clears captions; a repeat of the current index does
        // nothing.
        if (languageSelected == null || languageSelected != ccTrack) {

            // A choice restored from saved preferences with a known language code has to be
            // checked against the tracks loaded for this video.
            val shouldWaitForTracks =
                languageSelected != null && languageSelected >= 0 && trackSelectedWithLocalPreferences && languageCodeSelected != null

            // No tracks are loaded yet, so the method returns without changing the selection or
            // emitting anything.
            if (shouldWaitForTracks && ccTracksList.isEmpty())
                return

            // A saved preference pointing at a track that this video lacks clears the caption
            // selection, keeping the loaded track list, and tells the player, instead of keeping a
            // dangling index.
            if (shouldWaitForTracks && ccTracksList.find { it.index == languageSelected } == null) {
                _lastCCTrack = -1
                _ccTrack = -1
                currentCcTrack = null
                emitEvent(VideoEvents.UPDATE_CC_TRACK)
                return
            }

            // The previous track is kept so that wasCcToggleEnabledOrDisabled can tell turning
            // captions on or off apart from switching language.
            _lastCCTrack = _ccTrack
            _ccTrack = languageSelected ?: -1

            // The lookup matches LanguageAvailable.index, not list position, so an unknown index
            // gives null. With tracks not loaded and a non-negative choice, currentCcTrack keeps
            // its old value.
            if (_ccTrack >= 0 && ccTracksList.isNotEmpty()) {
                currentCcTrack =
                    ccTracksList.find { it.index == languageSelected }
            } else if (_ccTrack == -1) {
                currentCcTrack = null
            }

            // The preference path emits its own event, whose branch only refreshes the caption
            // status and does not set OnCCTracksUpdate.
            if (trackSelectedWithLocalPreferences.not())
                emitEvent(VideoEvents.UPDATE_CC_TRACK)
            else
                emitEvent(VideoEvents.UPDATE_CC_TRACK_WITH_LOCAL_PREFERENCES)
        }
    }

    /**
     * Clears both the selection and the loaded track list, so a later preference restore waits
     * again until tracks arrive.
     */
    fun resetCcTrackVariables() {
        _lastCCTrack = -1
        _ccTrack = -1
        currentCcTrack = null
        ccTracksList = arrayListOf()
    }

    /**
     * Example: last -1 and now 0 gives true (turned on); last 0 and now -1 gives true (turned
     * off); last 0 and now 1 gives false (language switch).
     */
    fun wasCcToggleEnabledOrDisabled(): Boolean {
        return (isCCActive() && _lastCCTrack == -1) || (!isCCActive() && _lastCCTrack >= 0)
    }

    /**
     * Written only by updateNode, from the current item's advertising key values.
     */
    var currentAnalyticsNode: List<Pair<String, String>>? = null
        private set

    /**
     * -1 means no audio track was chosen.
     */
    private var _audioTrack: Int = -1
    val audioTrack: Int get() = _audioTrack

    private var _ccTrack: Int = -1
    val ccTrack: Int get() = _ccTrack

    private var _lastCCTrack: Int = -1

    /**
     * The upper bound is the index of the last loaded track, or 0 with no tracks, so track 0
     * counts as active even before tracks load. Example: indices 0, 1, 2 with ccTrack 3 gives
     * false.
     */
    fun isCCActive(): Boolean = ccTrack >= 0 && ccTrack <= (ccTracksList.lastOrNull()?.index ?: 0)

    /**
     * Options only make sense when some list has a real choice, that is two or more entries.
     */
    val shouldShowTracksOptions: Boolean
        get() = audioTracksList.size > 1 || ccTracksList.size > 1

    /**
     * Only Start or Ready count, and never while the caption fragment is shown.
     */
    fun isPlayerReady(): Boolean {
        return !isCCFragmentActive && (currentState == VideoPlayerContract.VideoPlayerState.Start ||
            currentState == VideoPlayerContract.VideoPlayerState.Ready)
    }

    private var _isLearnMoreTriggered: Boolean = false
    val isLearnMoreTriggered: Boolean get() = _isLearnMoreTriggered

    /**
     * One starting value per state group; currentState finds the player group by the
     * VideoPlayerState value listed here.
     */
    override fun getInitialStates(): List<UiState> {
        return listOf(
            VideoPlayerContract.VideoPlayerState.NotStarted,
            VideoPlayerContract.AmazonBidsState.Idle,
            VideoPlayerContract.BidLinkState.Idle,
            VideoContract.NextEpisodeState.Idle,
            VideoPlayerContract.PostPlayState.Idle,
            VideoPlayerContract.PreviewState.Idle
        )
    }

    val currentState: VideoPlayerContract.VideoPlayerState?
        get() {
            // Picks the group by the type of its current value; gives null when no group holds a
            // VideoPlayerState.
            return stateFlows.firstOrNull { it.value is VideoPlayerContract.VideoPlayerState }?.value?.let {
                it as? VideoPlayerContract.VideoPlayerState
            }
        }

    var startupTimes: VideoStartupTimes? = null
        private set

    /**
     * eventHandler is created before subscribing because subscribeEventsToApp reaches the listener
     * through a null-safe call and would subscribe nothing while it is null.
     */
    init {
        eventHandler = EventHandler()
        subscribeEventsToApp()
        startupTimes = VideoStartupTimes()
    }

    /**
     * Gives the full interval, 60, right after a reset, and otherwise the count reached so far.
     */
    val heartbeatCounter: Int
        get() {
            return if (contentWatchedHBTimer == 0) {
                HEARTBEAT_EVENT
            } else {
                contentWatchedHBTimer
            }
        }

    override fun onCleared() {
        super.onCleared()
        // releasePlayer clears the item and fragment flags; the event handler is kept.
        releasePlayer()
    }

    /**
     * Progress in milliseconds becomes whole seconds and is divided by the duration as seconds.
     * Example: 30 000 ms of a 600 duration gives 5.0. Zero progress or zero duration gives null,
     * which reports no milestone.
     */
    private fun vodPercent(progress: Int, duration: Int): Double? {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(progress.toLong()).toDouble()
        return if (seconds > 0.0 && duration > 0) seconds / duration * 100 else null
    }

    // Share of the live program's time slot that has already elapsed
    private fun epgPercent(start: Date?, end: Date?): Double? {
        // Both ends are turned into whole seconds; a null start or end makes the result null.
        val startTime = start?.time?.div(1000)
        val endTime = end?.time?.div(1000)
        val currentTime = Date().time / 1000
        val totalTime = startTime?.let { begin -> endTime?.minus(begin) }
        return startTime?.let { begin ->
            totalTime?.let { total -> (currentTime - begin).toDouble() / total * 100 }
        }
    }

    /**
     * Returns a milestone name the first time it is reached, otherwise an empty string. VOD items
     * use playback progress, others use the elapsed share of the program slot.
     */
    fun milestoneEventNameBy(item: VideoItem, progress: Int): String {
        return if (item.isAnyVOD) {
            vodPercent(progress, item.videoDuration).processMilestones()
        } else {
            epgPercent(item.startTime, item.endTime).processMilestones()
        }
    }

    /**
     * The share is floored to two decimals and matched against a band around each milestone;
     * between bands nothing is reported. Example: 50.37 falls in 49.5..50.9 and gives the 50
     * Percent name, while 3.0 gives an empty string.
     */
    private fun Double?.processMilestones(): String {
        this?.let {
            if (it > 0.0) {
                val percent = BigDecimal(it).setScale(2, RoundingMode.FLOOR).toDouble()
                return when (percent) {
                    in 0.5..1.9 -> ifMilestoneAchieved("Video Content 1 Percent")
                    in 4.5..5.9 -> ifMilestoneAchieved("Video Content 5 Percent")
                    in 9.5..10.9 -> ifMilestoneAchieved("Video Content 10 Percent")
                    in 19.5..20.9 -> ifMilestoneAchieved("Video Content 20 Percent")
                    in 29.5..30.9 -> ifMilestoneAchieved("Video Content 30 Percent")
                    in 39.5..40.9 -> ifMilestoneAchieved("Video Content 40 Percent")
                    in 49.5..50.9 -> ifMilestoneAchieved("Video Content 50 Percent")
                    in 59.5..60.9 -> ifMilestoneAchieved("Video Content 60 Percent")
                    in 69.5..70.9 -> ifMilestoneAchieved("Video Content 70 Percent")
                    in 79.5..80.9 -> ifMilestoneAchieved("Video Content 80 Percent")
                    in 89.5..90.9 -> ifMilestoneAchieved("Video Content 90 Percent")
                    in 94.5..95.9 -> ifMilestoneAchieved("Video Content 95 Percent")
                    in 99.6..100.0 -> ifMilestoneAchieved("Video Content 100 Percent")
                    else -> ""
                }
            }
        }
        // Null or non-positive shares report nothing.
        return ""
    }

    // Each milestone is reported only once until the queue is reset
    private fun ifMilestoneAchieved(milestone: String): String {
        // Adding the name here is what makes a second call in the same band return an empty
        // string.
        return if (!contentWatchedMilestones.contains(milestone)) {
            contentWatchedMilestones.add(milestone)
            milestone
        } else {
            ""
        }
    }

    val currentVideoId: String?
        get() = currentVideoItem?.id

    val currentVideoCanonicalId: String?
        get() = currentVideoItem?.canonicalId

    val currentVideoType: VideoType?
        get() = currentVideoItem?.videoType

    val currentContentType: ContentType?
        get() = config.contentType

    val eventListener: EventHandler?
        get() = eventHandler

    /**
     * Switches between off and the first loaded track. It uses list position 0, unlike
     * setCCTrackSelected, which matches by index.
     */
    fun toggleCC() {
        _lastCCTrack = _ccTrack
        _ccTrack = if (!isCCActive()) 0 else -1
        if (_ccTrack != -1 && ccTracksList.isNotEmpty()) {
            // Only reached with a non-empty list, so position 0 exists.
            currentCcTrack = ccTracksList[_ccTrack]
        } else if (_ccTrack == -1) {
            currentCcTrack = null
        }
        emitEvent(VideoEvents.UPDATE_CC_TRACK)
    }

    private fun releasePlayer() {
        isErrorFragmentActive = false
        isCCFragmentActive = false
        currentVideoItem = null
    }

    /**
     * Both error paths mark the error as handled and differ only in the event they send.
     */
    fun errorHandled() {
        errorFragmentHandled()
        emitEvent(VideoEvents.VIDEO_ERROR_HANDLED)
    }

    fun errorUnhandled() {
        errorFragmentHandled()
        emitEvent(VideoEvents.VIDEO_ERROR_UNHANDLED)
    }

    /**
     * The event depends on the state before the flip: when unmuted it sends VIDEO_MUTE and then
     * records muted.
     */
    fun setPlayerVolume() {
        if (!playerIsMuted) {
            emitEvent(VideoEvents.VIDEO_MUTE)
        } else {
            emitEvent(VideoEvents.VIDEO_MUTE_OFF)
        }
        playerIsMuted = !playerIsMuted
    }

    fun getPlayerVolumeState(): Boolean {
        return playerIsMuted
    }

    fun updatePlayerOrientation(orientation: String) {
        emitEvent(VideoEvents.ON_PLAYER_MODE_CHANGED, orientation = orientation)
    }

    /**
     * Progress defaults to 0 and orientation to an empty string when a caller gives only the
     * event.
     */
    fun emitEvent(videoEvent: VideoEvents, progress: Int = 0, orientation: String = "") {
        eventHandler?.sendEvent(
            VideoPlayerEventModel(
                videoEvent,
                progress,
                playerMode = orientation
            )
        )
    }

    fun emitEvent(videoPlayerEventModel: VideoPlayerEventModel) {
        eventHandler?.sendEvent(videoPlayerEventModel)
    }

    private fun subscribeEventsToApp() {
        eventHandler?.listener?.subscribe(viewModelScope) { event ->
            currentVideoError = null
            when (event.eventName) {
                VideoEvents.VIDEO_READY -> {
                    // Ready hides the upsell until updateNextEpisode turns it on again.
                    shouldShowUpsell = false
                    setState(VideoPlayerContract.VideoPlayerState.Ready)
                }
                VideoEvents.VIDEO_START -> {
                    // The startup delta is taken as playback starts, before the state changes.
                    calculateDeltaTime()
                    setState(VideoPlayerContract.VideoPlayerState.Start)
                    // The heartbeat, bid link state, bid result and next-content guard are reset
                    // so each new video starts from scratch.
                    resetHBCounter()
                    setState(VideoPlayerContract.BidLinkState.Idle)
                    springServeAdsResult = null
                    // The next item is asked for its own Amazon bids, as the screens ask only while Idle.
                    setState(VideoPlayerContract.AmazonBidsState.Idle)
                    hasTriggeredNextContent = false
                }
                VideoEvents.VIDEO_CAST_REOPENED -> {
                    setState(VideoPlayerContract.VideoPlayerState.RestartCasting)
                }
                VideoEvents.VIDEO_ERROR -> {
                    setState(VideoPlayerContract.VideoPlayerState.Error(event.errorName))
                    currentVideoError = event.errorName
                }
                VideoEvents.VIDEO_COMPLETE -> {
                    // With no current item, hasNextEpisode falls back to true.
                    setState(
                        VideoPlayerContract.VideoPlayerState.Ended(
                            (currentVideoItem?.hasNextEpisode
                                ?: true),
                            nextEpBlockReason,
                            isNextEpBlocked
                        )
                    )
                    resetHBCounter()
                    // The upsell is cleared only after the Ended state has been built.
                    clearUpsell()
                }
                VideoEvents.RELEASE_PLAYER -> {
                    setState(VideoPlayerContract.VideoPlayerState.Released)
                }
                VideoEvents.UPDATE_AUDIO_TRACK -> {
                    setState(VideoPlayerContract.VideoPlayerState.OnAudioTracksUpdate)
                }
                VideoEvents.UPDATE_CC_TRACK -> {
                    // UPDATE_CC_TRACK, which the caption methods of this class emit, is also
                    // handled here.
                    emitEvent(VideoEvents.UPDATE_CAPTIONS_STATUS)
                    setState(VideoPlayerContract.VideoPlayerState.OnCCTracksUpdate)
                }
                VideoEvents.UPDATE_CC_TRACK_WITH_LOCAL_PREFERENCES -> {
                    emitEvent(VideoEvents.UPDATE_CAPTIONS_STATUS)
                }
                VideoEvents.VIDEO_PAUSE -> {
                    // Pause and play effects are built from the event; several later effects take
                    // no event data.
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x1(event))
                }
                VideoEvents.VIDEO_PLAY -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x2(event))
                }
                VideoEvents.VIDEO_MUTE -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x3)
                }
                VideoEvents.VIDEO_MUTE_OFF -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x4)
                }
                VideoEvents.VIDEO_NEXT_PLAYLIST -> {
                    // Both next-content events go through the once-per-video guard in
                    // startNextContent.
                    startNextContent(autoplay = true)
                }
                VideoEvents.VIDEO_NEXT_PLAYLIST_MANUAL_PLAY -> {
                    startNextContent(autoplay = false)
                }
                VideoEvents.VIDEO_NEXT_WATCH_CREDITS -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x5)
                }
                VideoEvents.VIDEO_PROGRESS -> {
                    // Each progress event counts toward the heartbeat before its effect is set.
                    updateVideoContentPlayingTimer()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x6(event))
                }
                VideoEvents.VIDEO_CONTENT_PLAYING -> {
                    // updateNode runs before the effect is set, so currentAnalyticsNode matches
                    // the current item.
                    updateNode()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x7)
                }
                VideoEvents.MILESTONE_BY_SEEK -> {
                    updateNode()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x8(event))
                }
                VideoEvents.AD_POD_END -> {
                    updateNode()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x9)
                }
                VideoEvents.AD_POD_START -> {
                    updateNode()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x10)
                }
                VideoEvents.AD_START -> {
                    updateNode()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x11(event))
                }
                VideoEvents.AD_MARKERS_READY -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x12)
                }
                VideoEvents.VIDEO_ERROR_DISPLAYED -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x13(event))
                    // After an error is displayed or left unhandled, the bid link state goes back
                    // to Idle.
                    setState(VideoPlayerContract.BidLinkState.Idle)
                }
                VideoEvents.VIDEO_ERROR_UNHANDLED -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x14)
                    setState(VideoPlayerContract.BidLinkState.Idle)
                }
                VideoEvents.VIDEO_EXIT_FULLSCREEN -> {
                    // The fullscreen flag is updated, and its status event sent, before the state
                    // is set.
                    updateFullscreenStatus(false)
                    setState(VideoPlayerContract.VideoPlayerState.OnExitFullscreen)
                }
                VideoEvents.ON_PLAYER_MODE_CHANGED -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x15(event))
                }
                VideoEvents.ON_AUTOPLAY_TO_FULLSCREEN -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x16)
                }
                VideoEvents.VIDEO_BACK_PRESSED -> {
                    // The force-close event is sent before the back effect.
                    closePlayer()
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x17)
                }
                VideoEvents.VIDEO_FULLSCREEN -> {
                    updateFullscreenStatus(true)
                    setState(VideoPlayerContract.VideoPlayerState.OnFullscreen)
                }
                VideoEvents.VIDEO_FORWARD -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x18)
                }
                VideoEvents.VIDEO_REWIND -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x19)
                }
                VideoEvents.PIP_START -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x20)
                }
                VideoEvents.PIP_END -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x21)
                }
                VideoEvents.SWIPE_UP -> {
                    setState(VideoPlayerContract.VideoPlayerState.OnSwipeUp)
                }
                VideoEvents.SWIPE_DOWN -> {
                    setState(VideoPlayerContract.VideoPlayerState.OnSwipeDown)
                }
                // Both item-change events refresh the node and send ResetPlayerState, which
                // handleEvent maps to NotStarted.
                VideoEvents.ON_VIDEO_ITEM_CHANGED, VideoEvents.ON_VIDEO_ITEM_CHANGED_FROM_ENDED -> {
                    updateNode()
                    setEvent(VideoPlayerContract.Event.ResetPlayerState)
                }
                VideoEvents.SPRING_BIDS_READY -> {
                    setState(VideoPlayerContract.BidLinkState.Success)
                }
                VideoEvents.AMAZON_BIDS_READY -> {
                    // The bid result is stored before Success is set.
                    amazonBidsResult = event.amazonBidsResult
                    setState(VideoPlayerContract.AmazonBidsState.Success)
                }
                VideoEvents.AUDIO_TRACKS_READY -> {
                    // Audio tracks are replaced without a state change; caption tracks also set
                    // OnCcTrackReady.
                    audioTracksList = event.tracksList
                }
                VideoEvents.CC_TRACKS_READY -> {
                    ccTracksList = event.tracksList
                    setState(VideoPlayerContract.VideoPlayerState.OnCcTrackReady)
                }
                VideoEvents.VIDEO_STOP -> {
                    // Idle and then Stop are set back to back, so the group ends on Stop.
                    setState(
                        VideoPlayerContract.VideoPlayerState.Idle
                    )
                    setState(
                        VideoPlayerContract.VideoPlayerState.Stop,

                    )
                }
                VideoEvents.VIDEO_PLAYING -> {
                    setState(
                        VideoPlayerContract.VideoPlayerState.OnVideoRunning,
                    )
                }
                VideoEvents.IMA_LEARN_MORE_TRIGGER -> {
                    _isLearnMoreTriggered = true
                }
                VideoEvents.IMA_LEARN_MORE_IDLE -> {
                    _isLearnMoreTriggered = false
                }
                VideoEvents.NAVIGATE_TO_PLAN_PICKER -> {
                    setState(
                        VideoPlayerContract.PostPlayState.PlanPicker
                    )
                }
                VideoEvents.NAVIGATE_TO_LOGIN -> {
                    setState(
                        VideoPlayerContract.PostPlayState.Login
                    )
                }
                VideoEvents.SHOW_SKIP_UI -> {
                    setState(
                        VideoPlayerContract.PostPlayState.Visible(
                            PostPlayType.SKIP_UI
                        )
                    )
                }
                VideoEvents.SHOW_NEXT_EPISODE -> {
                    setState(
                        VideoPlayerContract.PostPlayState.Visible(
                            PostPlayType.NEXT_EPISODE
                        )
                    )
                }
                VideoEvents.HIDE_SKIP_UI -> {
                    setState(VideoPlayerContract.PostPlayState.Idle)
                }
                VideoEvents.SHOW_UPSELL_UI -> {
                    setState(
                        VideoPlayerContract.PostPlayState.Visible(
                            PostPlayType.UPSELL_UI
                        )
                    )
                }
                VideoEvents.HIDE_UPSELL_UI -> {
                    setState(VideoPlayerContract.PostPlayState.Idle)
                }
                VideoEvents.PREVIEW_OVER -> {
                    setState(VideoPlayerContract.PreviewState.PreviewOver(false))
                }
                VideoEvents.PREVIEW_TIMER_PRESSED -> {
                    // Live EPG previews end with PreviewOver(true); other items are force-closed
                    // and PREVIEW_OVER is sent, whose branch above sets PreviewOver(false).
                    if (currentVideoItem?.isEPGLive == true) {
                        setState(VideoPlayerContract.PreviewState.PreviewOver(true))
                    } else {
                        emitEvent(VideoEvents.ON_VIDEO_FORCE_CLOSE)
                        emitEvent(VideoEvents.PREVIEW_OVER)
                    }
                }
                VideoEvents.POST_PLAY_EPISODE_CTA_CLICKED -> {
                    // Events without a ctaKey set no effect.
                    event.ctaKey?.let {
                        setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x22x1(it, event))
                    }
                }
                VideoEvents.POST_PLAY_TRAILER_CTA_CLICKED -> {
                    event.ctaKey?.let {
                        setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x23x1(it, event))
                    }
                }
                VideoEvents.PLAYBACK_UPSELL_CLICKED -> {
                    setEffect(VideoPlayerViewModelSubscribeEventsToAppClosure1x24)
                }
                else -> {}
            }
        }
    }

    /**
     * Leaves the previous node in place when the item or its key values are missing.
     */
    private fun updateNode() {
        currentVideoItem?.advertisingMetadata?.keyValues?.let {
            updateAnalyticsNode(it)
        }
    }

    /**
     * Most screen events map one to one onto player events sent through emitEvent.
     */
    override fun handleEvent(event: VideoPlayerContract.Event) {
        when (event) {
            is VideoPlayerContract.Event.ResetPlayerState -> {
                setState(VideoPlayerContract.VideoPlayerState.NotStarted)
            }
            is VideoPlayerContract.Event.HidePlayerController -> {
                emitEvent(VideoEvents.RESET_CONTROLLER_COUNTDOWN)
            }
            is VideoPlayerContract.Event.HidePlayerInstantly -> {
                emitEvent(
                    VideoPlayerEventModel(
                        VideoEvents.HIDE_CONTROLLER_INSTANT_EXTERNAL,
                        isMinimizable = event.isMinimizable
                    )
                )
            }
            is VideoPlayerContract.Event.OnKeyPressed -> {
                emitEvent(
                    VideoPlayerEventModel(
                        VideoEvents.ON_KEY_PRESS,
                        keyCode = event.keyEvent
                    )
                )
            }
            is VideoPlayerContract.Event.PauseVideo -> {
                emitEvent(VideoEvents.PAUSE_VIDEO_EXTERNAL)
            }
            is VideoPlayerContract.Event.PlayVideo -> {
                emitEvent(VideoEvents.PLAY_VIDEO_EXTERNAL)
            }
            is VideoPlayerContract.Event.RequestPlayerControls -> {
                emitEvent(VideoEvents.REQUEST_PLAYER_FOCUS)
            }
            is VideoPlayerContract.Event.OnAppBackgrounded -> {
                emitEvent(VideoEvents.APP_BACKGROUNDED)
            }
            is VideoPlayerContract.Event.OnAppForegrounded -> {
                emitEvent(VideoEvents.APP_FOREGROUNDED)
            }
            is VideoPlayerContract.Event.HideMiniSeekbar -> {
                emitEvent(VideoEvents.HIDE_MINI_SEEKBAR)
            }
            is VideoPlayerContract.Event.ShowMiniSeekbar -> {
                emitEvent(VideoEvents.SHOW_MINI_SEEKBAR)
            }
            is VideoPlayerContract.Event.StopPlayer -> {
                emitEvent(VideoEvents.STOP_PLAYER)
            }
            is VideoPlayerContract.Event.SeekPlayerToStart -> {
                emitEvent(VideoEvents.SEEK_PLAYER_START)
            }
            is VideoPlayerContract.Event.ChangeDeviceOrientation -> {
                emitEvent(VideoEvents.CHANGE_DEVICE_ORIENTATION)
            }
            is VideoPlayerContract.Event.ActivePip -> {
                emitEvent(VideoEvents.ACTIVE_PIP_BACKGROUND)
            }
            is VideoPlayerContract.Event.TrackUserPlayVideo -> {
                // The play stamp is written on the existing startupTimes, while the continue path
                // swaps in a new object before stamping.
                initVideoStartupTimesMetrics()
            }
            is VideoPlayerContract.Event.TrackUserCWVideo -> {
                startupTimes = VideoStartupTimes()
                initVideoStartupTimesCW()
            }
            is VideoPlayerContract.Event.GetBidLinkParams -> {
                getBidLinks(event.bidLinksRequestDto)
            }
            is VideoPlayerContract.Event.GetPlaybackPaywallData -> {
                fetchPlaybackPaywallData()
            }
            else -> {}
        }
    }

    /**
     * Once fetched, paywall data is reused; fetchPlaybackPaywallData skips while it is non-null,
     * and setting it to null allows a new request.
     */
    private var playbackPaywallData: UiPlaybackPaywallDto? = null
    fun getPlaybackPaywallData() = playbackPaywallData
    fun setPlaybackPaywallData(value: UiPlaybackPaywallDto?) {
        playbackPaywallData = value
    }

    private fun updateVideoContentPlayingTimer() {
        // Example: the 60th progress event resets the counter and sends VIDEO_CONTENT_PLAYING,
        // whose branch refreshes the node.
        contentWatchedHBTimer++
        if (contentWatchedHBTimer == HEARTBEAT_EVENT) {
            resetHBCounter()
            emitEvent(
                VideoEvents.VIDEO_CONTENT_PLAYING
            )
        }
    }

    fun resetHBCounter() {
        contentWatchedHBTimer = 0
    }

    fun resetMilestoneQueue() {
        contentWatchedMilestones = mutableSetOf()
    }

    fun updateVideoItem(videItem: VideoItem) {
        // The reset runs before the new item is stored; the item gets the user's current
        // subscriber flag from updateSubscription.
        resetVideoItem(false)
        currentVideoItem = videItem.updateSubscription(userHelper.isUserSubscriber())
    }

    fun resetVideoItem(fromEnded: Boolean) {
        // A fresh startupTimes is stamped now, so the next VIDEO_START measures from this call.
        startupTimes = VideoStartupTimes()
        initVideoStartupTimesMetrics()
        isAutoPlay = false
        resetMilestoneQueue()
        // The flag only picks which item-change event is sent; the subscription treats both alike.
        if (fromEnded) {
            emitEvent(VideoEvents.ON_VIDEO_ITEM_CHANGED_FROM_ENDED)
        } else {
            emitEvent(VideoEvents.ON_VIDEO_ITEM_CHANGED)
        }
    }

    private fun updateAnalyticsNode(node: List<Pair<String, String>>) {
        currentAnalyticsNode = node
    }

    fun updateVideoItemMetadata(videoItem: VideoItem) {
        // Unlike updateVideoItem, this keeps the milestones, startup times and autoplay flag.
        currentVideoItem = videoItem
        emitEvent(
            VideoEvents.ON_VIDEO_ITEM_METADATA_CHANGED
        )
        setState(
            VideoPlayerContract.VideoPlayerState.OnProgramChannelChanged
        )
    }

    fun updateNextEpisode(nextEpisode: VideoDto?, videoRequiresSubscription: Boolean) {
        // Extras leave the upsell fields alone, but the next-episode flag and block data are
        // always updated.
        if (currentVideoItem?.isExtra != true) {
            upNextUpsellItem = nextEpisode
            shouldShowUpsell = videoRequiresSubscription
            emitEvent(VideoPlayerEventModel(VideoEvents.UPDATE_UP_NEXT_UPSELL_CONTENT))
        }
        currentVideoItem?.hasNextEpisode = nextEpisode != null
        // A null next episode sets both block fields to null.
        isNextEpBlocked = nextEpisode?.videoContentStreamAvailability?.isBlocked
        nextEpBlockReason = nextEpisode?.videoContentStreamAvailability?.reason
    }

    fun closePlayer() {
        emitEvent(VideoEvents.ON_VIDEO_FORCE_CLOSE)
    }

    private fun errorFragmentHandled() {
        isErrorHandled = true
    }

    fun updateFullscreenStatus(status: Boolean) {
        isFullscreenActive = status
        emitEvent(VideoEvents.UPDATE_EPG_FULLSCREEN_STATUS)
    }

    private fun initVideoStartupTimesMetrics() {
        // Stamps are milliseconds stored as strings, later turned into deltas by
        // calculateDeltaTime.
        startupTimes?.timeSinceOnDemandPlayVideoAction = System.currentTimeMillis().toString()
    }

    private fun initVideoStartupTimesCW() {
        startupTimes?.timeSinceOnDemandContinueVideoAction = System.currentTimeMillis().toString()
    }

    // Replaces the stored start timestamp with the elapsed time until playback started
    private fun calculateDeltaTime() {
        val currentTime = System.currentTimeMillis()
        // The play stamp wins when both are set; the continue branch empties the play stamp so
        // that only one measurement remains. Example: stamp "1000" and now 1500 gives "500".
        if (startupTimes?.timeSinceOnDemandPlayVideoAction?.isNotEmpty() == true) {
            startupTimes?.timeSinceOnDemandPlayVideoAction =
                startupTimes?.timeSinceOnDemandPlayVideoAction?.let {
                    abs(it.toLong() - currentTime).toString()
                } ?: ""
        } else if (startupTimes?.timeSinceOnDemandContinueVideoAction?.isNotEmpty() == true) {
            startupTimes?.timeSinceOnDemandContinueVideoAction =
                startupTimes?.timeSinceOnDemandContinueVideoAction?.let { continueTime ->
                    abs(continueTime.toLong() - currentTime).toString()
                } ?: ""
            startupTimes?.timeSinceOnDemandPlayVideoAction = ""
        }
    }

    fun isLastTrailer(): Boolean {
        // Example: with three extras, index 1 checks entry 2, while index 2 has no next entry and
        // gives false. It gives true when the user subscribes or the next extra is not premium.
        return when {
            (currentExtraIndex + 1 < (extrasList?.size ?: 0)).not() -> false
            userHelper.isUserSubscriber() || extrasList?.get(currentExtraIndex + 1)?.isPremium()
                ?.not() == true -> true
            else -> false
        }
    }

    private fun startNextContent(autoplay: Boolean) {
        // Only the first next-content request after VIDEO_START goes through.
        if (hasTriggeredNextContent) return
        hasTriggeredNextContent = true

        setEffect {
            // A known next episode, a playing extra or a disabled up-next feature leads to
            // OnNextEpisode; otherwise UpNext is chosen and shouldOpenPlayer is set.
            if (currentVideoItem?.hasNextEpisode == true ||
                currentVideoItem?.isExtra == true ||
                config.features?.shouldEnableUpNext != true
            ) {
                VideoPlayerContract.Effect.OnNextEpisode(autoplay)
            } else {
                shouldOpenPlayer = true
                VideoPlayerContract.Effect.UpNext(autoplay)
            }
        }
    }

    private fun getBidLinks(bidLinksRequestDto: BidLinksRequestDto) {
        // The bid flow is collected in viewModelScope.
        viewModelScope.launch {
            getBidLinksUseCase.execute(BidLinkUseCase.Params(bidLinksRequestDto))
                .collect(VideoPlayerViewModelGetBidLinksClosure1x1(this@VideoPlayerViewModel))
        }
    }

    fun createBidLinkRequestDto(
        width: String? = null,
        height: String? = null,
        appBundle: String? = null,
        videoItem: VideoItem
    ): BidLinksRequestDto {
        // Each request gets a new random id. The consent value is empty for anonymous users,
        // contentLivestream is "0" for isVOD items and "1" otherwise, and the language is always
        // DEFAULT_LANGUAGE.
        return BidLinksRequestDto(
            videoItem.advertisingMetadata?.routeId,
            width,
            height,
            UUID.randomUUID().toString(),
            "0",
            "0",
            videoItem.advertisingMetadata?.deviceAdvertisementId,
            if (userHelper.isUserAnonymous()) "" else "1YNN",
            userAgent = environmentConfig.userAgent,
            appBundle = appBundle,
            contentGenre = videoItem.genre,
            rating = videoItem.rating,
            language = DEFAULT_LANGUAGE,
            contentLivestream = if (videoItem.isVOD) "0" else "1",
            irisContentId = videoItem.canonicalId,
            numberOfAds = "20"
        )
    }

    private fun fetchPlaybackPaywallData() {
        // Cached data is never fetched again.
        if (playbackPaywallData != null) { return }

        viewModelScope.launch {
            // The request always uses the repository's default promo paths.
            uiPlaybackPaywallUseCase.execute(PlaybackPaywallRepository.getDefaultPromoPaths())
                .onStart(VideoPlayerViewModelGetPlaybackPaywallDataClosure1x1())
                .collect(VideoPlayerViewModelGetPlaybackPaywallDataClosure1x2(this@VideoPlayerViewModel))
        }
    }

    fun updateUserFirstTimeWatching() {
        viewModelScope.launch {
            preferences.updateUserFirstTimeWatching()
        }
    }

    fun updateUpNextContent(list: List<VideoDto>) {
        upNextContentList = list
        emitEvent(VideoPlayerEventModel(VideoEvents.UPDATE_NEXT_UP_CONTENT))
    }

    fun getUpNextContent() = upNextContentList.firstOrNull()

    var currentCcTrack: LanguageAvailable? = null
    /**
     * Both a track object and a non -1 index are needed.
     */
    fun isSubtitleEnabled() = currentCcTrack != null && ccTrack != -1
    fun getSubtitleLanguage(): String {
        return if (isSubtitleEnabled()) {
            // Codes longer than two characters fall back to DEFAULT_LANGUAGE; two-letter codes are
            // lowercased. Example: "EN" gives "en" and "spa" gives "es".
            if (currentCcTrack?.language?.count() ?: 0 > 2) DEFAULT_LANGUAGE
            else currentCcTrack?.language?.lowercase(Locale.ROOT).toString()
        } else ""
    }

    fun setupMovieUpNextUpsell(video: VideoDto?) {
        // shouldShowUpsell is not changed here, so non-trailer items return this upsell only if it
        // is already true.
        upNextUpsellItem = video
        emitEvent(VideoPlayerEventModel(VideoEvents.UPDATE_UP_NEXT_UPSELL_CONTENT))
    }

    private fun isTrailerPlaying(): Boolean {
        return currentVideoItem?.isExtra == true
    }

    fun getUpNextUpsellItem(): VideoDto? {
        // Subscribers never get an upsell; trailers always get the stored item; other items get it
        // only while shouldShowUpsell is true.
        return if (isUserSubscriber()) return null
        else if (isTrailerPlaying()) {
            upNextUpsellItem
        } else if (shouldShowUpsell == true) {
            upNextUpsellItem
        } else null
    }

    private fun clearUpsell() {
        upNextUpsellItem = null
        shouldShowUpsell = false
    }

    fun isUserSubscriber(): Boolean {
        return userHelper.isUserSubscriber()
    }

    fun isUserFree(): Boolean {
        return userHelper.isUserFree()
    }

    fun isUserAnonymous(): Boolean {
        return userHelper.isUserAnonymous()
    }

    fun isProfileKid(): Boolean {
        return userHelper.isProfileKid()
    }

    /**
     * Replaced as a whole by track events; the getter returns the live list.
     */
    private var audioTracksList = arrayListOf<LanguageAvailable>()
    fun getAudioTracksList() = audioTracksList

    private var ccTracksList = arrayListOf<LanguageAvailable>()
    fun getCCTracksList() = ccTracksList

    /**
     * Starts as an empty list; the setter also accepts null.
     */
    private var actionsPip: List<RemoteAction>? = mutableListOf()
    fun getActionsPip() = actionsPip
    fun setActionsPip(actions: List<RemoteAction>?) {
        actionsPip = actions
    }

    companion object {
        /**
         * Number of progress events that make up one heartbeat.
         */
        private const val HEARTBEAT_EVENT = 60
        /**
         * Used as the bid request language and as the subtitle fallback.
         */
        private const val DEFAULT_LANGUAGE = "es"
    }
}
