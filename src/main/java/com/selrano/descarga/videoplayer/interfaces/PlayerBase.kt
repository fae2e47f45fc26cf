/*
 * Declares the playback engine contract that UI and manager code drive without knowing the
 * concrete player. It exposes read-only state about content, position, buffering and ad pods. It
 * also covers lifecycle operations from setup through release, seeking, and a bids-state group:
 * reset, validate, update and approve. Events reach callers through the handler passed to
 * initListenerInstance.
 */
package com.selrano.descarga.videoplayer.interfaces

import android.content.Context

import com.selrano.descarga.presentation.base.UiState
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerState
import com.selrano.descarga.presentation.models.video.VideoErrors
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.presentation.models.video.VideoType
import com.selrano.descarga.presentation.viewmodels.videoplayer.utilities.EventHandler

interface PlayerBase {

    val isAdPlaying: Boolean

    val retryCount : Int

    val isAdSkippable: Boolean

    val isPlaying: Boolean

    val state: PlayerState

    val adSkipOffset : Int

    val adPodStartTimes: IntArray?

    val adPodDuration: Double

    val adPodSize: Int

    val adIndex: Int

    val adDuration: Double

    val adLink: String?

    val interactiveAdLink: String?

    val videoError : VideoErrors

    val position : Long

    /**
     * Duration and both buffer values are nullable, so readers must handle an unknown value.
     */
    val duration : Long?

    val bufferPosition: Long?

    val bufferPercentage: Int?

    val adType: String

    val currentPlaylistIndex: Int

    val currentVideoId: String?

    val currentVideoCanonicalId: String?

    val currentWindowIndex : Int

    fun endVideo()

    fun setup(playerConfig: PlayerConfig, context: Context?)

    /**
     * The position defaults to null, so callers may reload without naming one; how null is treated
     * is left to the implementation.
     */
    fun reload(context: Context?, videoPosition: Long? = null)

    fun play()

    fun pause(shouldSendEvent: Boolean = false)

    fun stop()

    fun release()

    fun setVolume(value: Float)

    val currentVideoType: VideoType?

    fun playNextVideo()

    fun setupMediaItem(videoItem: VideoItem, isTesting: Boolean = false)

    fun resizeCC(isFullscreen: Boolean)

    fun seekBy(value: Int)

    fun seekTo(value: Int)

    fun seekToEnd()

    fun skipAd()

    fun initListenerInstance(eventHandler: EventHandler)

    fun resetBidsState()

    /**
     * The video item is optional, so callers can validate without one; the answer is a plain yes
     * or no.
     */
    fun validateBidsState(videoItem: VideoItem? = null) : Boolean

    fun updateBidsState(
            depedencyState: UiState,
            videoItem: VideoItem,
            bids: String
    )

    fun approveBidsState()
}
