/*
 * Wraps one PlayerBase instance and forwards playback, seek, volume, caption and metadata calls to
 * it. It also keeps UI-side state the player does not hold: mute, PiP, EPG fullscreen, user status
 * and up-next content. init must run first so the player and the event handler are attached, and
 * releasePlayer drops the instance. Every ticker flow except tickerAdPosition polls only while
 * tickerHandler is true, so startTickerHandler must come before collection and stopTickerHandler
 * ends the loops. customVideoProgress is a locally estimated position in milliseconds;
 * tickerProgress, tickerEvents and the seek methods all read and write it.
 */
package com.selrano.descarga.videoplayer

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.presentation.models.video.SeekbarInfo
import com.selrano.descarga.presentation.models.video.VideoEvents
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.videoplayer.interfaces.PlayerBase
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager
import com.selrano.descarga.videoplayer.player.VideoAktaPlayer
import com.selrano.descarga.videoplayer.player.VideoExoPlayer
import com.selrano.descarga.videoplayer.utilities.assistant.VoiceAssistantHelper

import java.util.Calendar
import java.util.Date
import java.util.Timer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VideoPlayerController(private val playerConfig: PlayerConfig) : VideoPlayerManager {

    private var _isMuted: Boolean = false
    private var _isPipActive: Boolean = false
    private var _isUserFree: Boolean = false
    private var _isUserAnonymous: Boolean = false
    private var _isUserSubscribed: Boolean = false
    private var _isProfileKid: Boolean = false
    /**
     * Starts as the config's first item and is replaced only by updateMediaItem.
     */
    private var _videoItem: VideoItem? = config.firstItem()
    private var _videoInstance: PlayerBase? = null
    private val startDate = Date()
    private var progressFun: Timer? = Timer()
    /**
     * Loop flag read by the ticker flows on each round; flipping it to false ends their loops
     * after the current delay.
     */
    private var tickerHandler: Boolean = false
    /**
     * Last known cast position, kept when castPosition receives null, starting at 0.
     */
    private var castProgress: Long = 0L
    private var isEPGFullscreenActive: Boolean = false
    /**
     * A value of -1 marks captions as disabled, which makes resizeClosedCaptions skip resizing.
     */
    private var currentTrackSelected: Int? = null
    /**
     * Seconds per seek step, multiplied in seekPlayer; it falls back to 15 when the remote config
     * or its value is null.
     */
    private val seekAmount: Int = config.remote?.seekAmount ?: 15

    private var customVideoProgress: Int = 0

    private var _voiceAssistant: VoiceAssistantHelper? = null
    private var eventListener: EventHandler? = null
    private var _upNextContentList: List<VideoDto>? = null
    private var _upNextUpsellContent: VideoDto? = null
    private var _upsellData: UiPlaybackPaywallDto? = null
    /**
     * Makes seekToEnd a two-stage action: the first call jumps to the end and the next call ends
     * the video.
     */
    private var isLast15Triggered = false

    /**
     * All delays are in milliseconds; DEFAULT_START is the position below which tickerProgress
     * ignores the player's reported position.
     */
    companion object {
        const val DELAY_TIME: Long = 1000
        const val PROGRESS_UPDATE: Long = 200
        const val SEEKBAR_DELAY: Long = 50
        const val LIVE_SEEKBAR_DELAY: Long = 200
        const val AD_PROGRESS_DELAY: Long = 200
        const val DEFAULT_START = 500
    }

    override val config: PlayerConfig
        get() = playerConfig

    override val isAbleToCast: Boolean
        get() = config.isCastEnabled

    override val videoItem: VideoItem?
        get() = _videoItem

    override val videoInstance: PlayerBase?
        get() = _videoInstance

    /**
     * A null features object counts as disabled, and the list must also be non-null and non-empty.
     */
    override val hasUpNextContent: Boolean
        get() = config.features?.shouldEnableUpNext == true && !_upNextContentList.isNullOrEmpty()

    override fun startVoiceAssistant(voiceAssistant: VoiceAssistantHelper) {
        this._voiceAssistant = voiceAssistant
    }

    /**
     * The handler is stored before sendEvent because sendEvent routes through eventListener; the
     * up-next upsell event would be dropped if the order were reversed.
     */
    override fun init(playerBase: PlayerBase?, eventHandler: EventHandler) {
        this._videoInstance = playerBase
        this._videoInstance?.initListenerInstance(eventHandler)
        this.eventListener = eventHandler
        sendEvent(event = VideoPlayerEventModel(eventName = VideoEvents.UPDATE_UP_NEXT_UPSELL_CONTENT))
    }

    private val buffer: String
        get() {
            val bufferPosition = "Buffer position: ${_videoInstance?.bufferPosition}\n"
            val bufferPercentage = "Buffer percentage: ${_videoInstance?.bufferPercentage}\n"

            return bufferPosition + bufferPercentage
        }

    /**
     * Builds a multi-line debug string. The url and video type come from config.firstItem(), not
     * _videoItem, so after updateMediaItem they still describe the first item.
     */
    override val playerInfo: String
        get() {
            val item = config.firstItem()
            val url = "* Video url: ${item?.playUrl}\n"
            val starTime = "* Start Date: $startDate\n"
            val videoType = "* Video type: ${item?.videoType}\n"
            val currentProgress = "* Current progress: ${_videoInstance?.position}\n"
            val duration = "* Duration: ${_videoInstance?.duration}\n"
            val currentState = "\n* Current State:  ${_videoInstance?.state}\n"
            val retryCount = "* Retry Count: ${_videoInstance?.retryCount}\n"
            val playlistCount = "* Playlist Count: ${_videoInstance?.currentPlaylistIndex}\n"
            val lines = "*-----*------*-------*--------*-----------"

            return url + starTime + videoType + currentProgress + duration + buffer + currentState + retryCount + playlistCount + lines
        }

    override fun updateMediaItem(item: VideoItem) {
        _videoItem = item
        _videoInstance?.setupMediaItem(item)
        _voiceAssistant?.updateMediaItem(item)
    }

    /**
     * Toggles playback from the current state: READY or IDLE pauses, PAUSED resumes, and any other
     * state or a null player does nothing.
     */
    override fun handlePlayback(isFromButton: Boolean) {
        when (_videoInstance?.state) {
            PlayerState.READY, PlayerState.IDLE -> _videoInstance?.pause(isFromButton)
            PlayerState.PAUSED -> _videoInstance?.play()
            else -> { }
        }
    }

    /**
     * Exceptions from the player are printed and swallowed so moving to the background never
     * throws; while casting, playback is left running.
     */
    override fun onBackground(isCasting: Boolean) {
        if (!isCasting) try { videoInstance?.pause() } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onForeground() {
        try { videoInstance?.play() } catch (e: Exception) { e.printStackTrace() }
    }

    override fun getIsSeekbarActive(): Boolean = tickerHandler

    override fun getIsPipActive(): Boolean = _isPipActive

    override fun getIsEPGFullscreen(): Boolean = isEPGFullscreenActive

    override fun getIsMuted(): Boolean = _isMuted

    override val adList: IntArray?
        get() = _videoInstance?.adPodStartTimes

    /**
     * The track is stored for every player type, so resizeClosedCaptions sees it, but it is
     * forwarded only for AktaPlayer.
     */
    override fun selectCCTrack(track: Int?) {
        this.currentTrackSelected = track
        if (config.playerType == PlayerType.AktaPlayer)
            (_videoInstance as? VideoAktaPlayer)?.selectTrack(track, _isPipActive)
    }

    /**
     * A null track, meaning none was ever selected, is not -1, so the resize is still forwarded.
     */
    override fun resizeClosedCaptions(isFullscreen: Boolean) {
        val isDisabled = this.currentTrackSelected == -1
        if (isDisabled) return
        _videoInstance?.resizeCC(isFullscreen)
    }

    override fun playPlayer(isCasting: Boolean) {
        if (!isCasting)
            _videoInstance?.play()
    }

    override fun pausePlayer(isCasting: Boolean) {
        if (!isCasting)
            _videoInstance?.pause()
    }

    override fun stopPlayer() {
        _videoInstance?.stop()
    }

    override fun updateVideoMetadata(videoItem: VideoItem) {
        // Only the ExoPlayer case is skipped explicitly; any other instance is updated only when
        // it is a VideoAktaPlayer, so a null instance does nothing.
        when (_videoInstance) {
            is VideoExoPlayer -> return
            else -> (_videoInstance as? VideoAktaPlayer)?.updateVideoMetadata(
                videoItem = videoItem
            )
        }
    }

    /**
     * The timer is cancelled and cleared after the player is released, so a second call finds both
     * null and does nothing.
     */
    override fun releasePlayer() {
        _videoInstance?.release()
        _videoInstance = null
        progressFun?.cancel()
        progressFun = null
    }

    /**
     * Emits the wall-clock time in milliseconds every 200 ms.
     */
    override fun tickerCurrentTime(): Flow<Long> = flow {
        while (tickerHandler) {
            emit(Calendar.getInstance().time.time)
            delay(PROGRESS_UPDATE)
        }
    }

    override fun tickerPosition(): Flow<Long> = flow {
        while (tickerHandler) {
            val currentPosition: Long = _videoInstance?.position ?: 0
            val duration: Long = _videoInstance?.duration ?: 0
            // Emits only while the position is not past the duration; with no player both values
            // are 0, so 0 is emitted.
            if (duration >= currentPosition) emit(currentPosition)
            delay(SEEKBAR_DELAY)
        }
    }

    override fun tickerDuration(): Flow<Pair<Long, Long>> = flow {
        while (tickerHandler) {
            val currentPosition: Long = _videoInstance?.position ?: 0
            val duration: Long = _videoInstance?.duration ?: 0

            // Uses strict comparison, so nothing is emitted at the end or when the duration is 0.
            // Example: duration 60000 and position 45000 emit (60000, 15000).
            if (currentPosition < duration) {
                val timeLeft = duration - currentPosition
                emit(duration to timeLeft)
            }
            delay(SEEKBAR_DELAY)
        }
    }

    /**
     * Estimates progress instead of reading the player on every tick. While content plays, each
     * round adds 200 ms. Example: an initial 10000 becomes 10200, then 10400. With a null player
     * the value is emitted unchanged.
     */
    override fun tickerProgress(initialPosition: Int): Flow<Int> = flow {
        var hasPaused = false
        customVideoProgress = initialPosition

        while (tickerHandler) {
            _videoInstance?.let { player ->
                when {
                    player.isAdPlaying || !player.isPlaying -> {
                        hasPaused = true
                    }
                    else -> {
                        // After a pause or ad, resync with the real player position when it is usable
                        customVideoProgress = when {
                            // Example: after a pause, a reported position of 300 is at or below
                            // 500 and is ignored, so the estimate is kept; a position of 12000
                            // replaces it.
                            hasPaused -> {
                                val position = player.position.toInt()
                                if (position > DEFAULT_START) position else customVideoProgress
                            }
                            else -> customVideoProgress + PROGRESS_UPDATE.toInt()
                        }
                        hasPaused = false
                    }
                }
            }

            emit(customVideoProgress)
            delay(PROGRESS_UPDATE)
        }
    }

    /**
     * Never checks tickerHandler and runs until its collector is cancelled. adProgress grows on
     * every round, even when no ad plays, so it counts from the start of collection rather than
     * the start of the ad.
     */
    override fun tickerAdPosition(): Flow<Pair<Long, Boolean>> = flow {
        var adProgress = 0L
        while (true) {
            adProgress += AD_PROGRESS_DELAY
            _videoInstance?.let { player ->
                if (player.isAdPlaying && player.isPlaying) emit(adProgress to true)
            }

            delay(AD_PROGRESS_DELAY)
        }
    }

    override fun tickerEvents(): Flow<Unit> = flow {
        while (tickerHandler) {
            // Progress is reported once per second, and only in READY state, using the estimate
            // rather than the player position.
            if (_videoInstance?.state == PlayerState.READY)
                eventListener?.sendEvent(
                    VideoPlayerEventModel(
                        eventName = VideoEvents.VIDEO_PROGRESS,
                        currentProgress = customVideoProgress
                    )
                )
            delay(DELAY_TIME)
        }
    }

    override fun seekPlayer(isForward: Boolean, value: Int) {
        // Example: with seekAmount 15 and value 2, forward calls seekBy(30) and backward calls
        // seekBy(-30).
        val seekTo = seekAmount * value
        if (isForward) seekBy(seekTo) else seekBy(seekTo * -1)
    }

    override fun seekBy(value: Int) {
        // value is in seconds, as the players' seekBy takes it, and the estimate is in ms. The
        // estimate is clamped at 0, but the raw offset is still passed to the player. Example:
        // progress 10000, value -15 gives 0 here while the player seeks by -15.
        val progress = customVideoProgress + value * 1000
        customVideoProgress = if (progress > 0) progress else 0
        _videoInstance?.seekBy(value)
    }

    /**
     * The value is taken as the new estimate directly and passed to the player unchanged.
     */
    override fun seekTo(value: Int) {
        this.customVideoProgress = value
        this._videoInstance?.seekTo(value)
    }

    /**
     * The flag is not reset by any other seek method, so a seekToEnd after other seeks may still
     * end the video.
     */
    override fun seekToEnd() {
        when {
            isLast15Triggered -> {
                _videoInstance?.endVideo()
                isLast15Triggered = false
            }
            else -> {
                _videoInstance?.seekToEnd()
                isLast15Triggered = true
            }
        }
    }

    override fun setVolume(value: Float) {
        // Only an exact 0f counts as muted; any other value, such as 0.01f, unmutes.
        this._isMuted = value == 0f
        _videoInstance?.setVolume(value)
    }

    override fun startTickerHandler() {
        tickerHandler = true
    }

    override fun stopTickerHandler() {
        tickerHandler = false
    }

    override fun updatePipStatus(isActive: Boolean) {
        _isPipActive = isActive
    }

    override fun updateEPGFullscreenStatus(isActive: Boolean) {
        isEPGFullscreenActive = isActive
    }

    override fun destroy() {
        _voiceAssistant?.destroyMediaSession()
        _voiceAssistant = null
    }

    override fun sendEvent(event: VideoPlayerEventModel) {
        eventListener?.sendEvent(event)
    }

    override fun castPosition(position: Long?): Long {
        // Passing null reads the stored position without changing it.
        this.castProgress = position ?: this.castProgress
        return this.castProgress
    }

    override fun updateUpNextContentList(list: List<VideoDto>) {
        this._upNextContentList = list
    }

    override fun updateUpNextUpsell(video: VideoDto?, playbackPaywallData: UiPlaybackPaywallDto?) {
        this._upNextUpsellContent = video
        this._upsellData = playbackPaywallData
    }

    /**
     * Returns null when the list is null or empty.
     */
    override fun getUpNextContent() = _upNextContentList?.firstOrNull()
    override fun getUpNextUpsellContent() = _upNextUpsellContent
    override fun getUpsellData() = _upsellData

    override fun tickerSeekbar(): Flow<SeekbarInfo> = flow {
        // The delay sits outside let, so the loop also waits each round while _videoInstance is
        // null, until tickerHandler turns false.
        while (true) {
            if (!tickerHandler) break
            _videoInstance?.let {
                emit(
                    SeekbarInfo(
                        position = _videoInstance?.position ?: 0,
                        duration = _videoInstance?.duration ?: 0
                    )
                )
            }
            // Polls every 50 ms, the same interval as SEEKBAR_DELAY.
            delay(DELAY_TIME / 20)
        }
    }

    override fun isUserFree() = _isUserFree

    override fun isUserAnonymous() = _isUserAnonymous

    override fun isUserSubscriber() = _isUserSubscribed

    override fun isProfileKid() = _isProfileKid

    /**
     * All four flags are overwritten together, so callers must pass the full current status each
     * time.
     */
    override fun updateUserStatus(
        isUserFree: Boolean,
        isUserAnonymous: Boolean,
        isUserSubscribed: Boolean,
        isProfileKid: Boolean,
    ) {
        _isUserFree = isUserFree
        _isUserAnonymous = isUserAnonymous
        _isUserSubscribed = isUserSubscribed
        _isProfileKid = isProfileKid
    }
}
