/*
 * Declares the coordinator between the screen and a PlayerBase. It holds the player instance, its
 * config and the current video item, along with user and profile flags. It also tracks up-next and
 * upsell content, and the picture-in-picture, EPG fullscreen and mute status. Flow-based tickers
 * report position, progress, seekbar, ad and duration updates, with explicit start and stop calls
 * for the ticker handler. It also covers playback, seeking, captions and background and foreground
 * handling. init receives the player and the event handler.
 */
package com.selrano.descarga.videoplayer.interfaces

import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.SeekbarInfo
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoPlayerEventModel
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler
import com.selrano.descarga.videoplayer.utilities.assistant.VoiceAssistantHelper

import kotlinx.coroutines.flow.Flow

interface VideoPlayerManager {

    val videoInstance: PlayerBase?

    fun isUserAnonymous(): Boolean

    fun isUserSubscriber(): Boolean

    fun isUserFree(): Boolean

    fun isProfileKid(): Boolean

    fun getUpNextUpsellContent(): VideoDto?

    fun getUpNextContent(): VideoDto?

    fun castPosition(position: Long? = null): Long

    val playerInfo: String

    fun getUpsellData(): UiPlaybackPaywallDto?

    val isAbleToCast: Boolean

    fun updateEPGFullscreenStatus(isActive: Boolean)

    fun getIsEPGFullscreen(): Boolean

    val adList: IntArray?

    fun getIsPipActive(): Boolean

    fun updateMediaItem(item: VideoItem)

    fun updatePipStatus(isActive: Boolean)

    fun getIsMuted(): Boolean

    fun updateUpNextContentList(list: List<VideoDto>)

    val config: PlayerConfig

    fun updateUpNextUpsell(video: VideoDto?, playbackPaywallData: UiPlaybackPaywallDto?)

    val hasUpNextContent: Boolean

    fun startTickerHandler()

    fun stopTickerHandler()

    fun tickerEvents(): Flow<Unit>

    fun tickerPosition(): Flow<Long>

    /**
     * initialPosition defaults to 0 when a caller gives none.
     */
    fun tickerProgress(initialPosition: Int = 0): Flow<Int>

    fun tickerCurrentTime(): Flow<Long>

    fun tickerSeekbar(): Flow<SeekbarInfo>

    /**
     * Ad position and duration ticks both emit pairs, so consumers read two values per emission.
     */
    fun tickerAdPosition(): Flow<Pair<Long, Boolean>>

    fun tickerDuration(): Flow<Pair<Long, Long>>

    /**
     * With no arguments, this asks for a forward seek with a value of 1.
     */
    fun seekPlayer(isForward: Boolean = true, value: Int = 1)

    fun seekBy(value: Int)

    fun seekTo(value: Int)

    fun seekToEnd()

    /**
     * The player argument is nullable, so implementations must allow init without a player.
     */
    fun init(playerBase: PlayerBase?, eventHandler: EventHandler)

    fun updateVideoMetadata(videoItem: VideoItem)

    val videoItem: VideoItem?

    fun updateUserStatus(
            isUserFree: Boolean,
            isUserAnonymous: Boolean,
            isUserSubscribed: Boolean,
            isProfileKid: Boolean
    )

    fun destroy()

    fun handlePlayback(isFromButton: Boolean)

    fun pausePlayer(isCasting: Boolean)

    fun stopPlayer()

    fun playPlayer(isCasting: Boolean)

    fun releasePlayer()

    fun setVolume(value: Float)

    fun getIsSeekbarActive(): Boolean

    fun selectCCTrack(track: Int?)

    fun resizeClosedCaptions(isFullscreen: Boolean)

    fun onBackground(isCasting: Boolean)

    fun onForeground()

    fun startVoiceAssistant(voiceAssistant: VoiceAssistantHelper)

    fun sendEvent(event: VideoPlayerEventModel)
}
