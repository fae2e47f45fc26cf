/*
 * Connects a VideoPlayerManager to an Android media session so that voice assistants and remote
 * controls can drive playback and read what is playing. setupMediaSession must run first: it
 * releases any old session, opens a new one and installs a callback that turns play, pause, seek,
 * skip and caption requests into controller calls. updateMediaItem swaps the current VideoItem and
 * republishes metadata through the session and its queue navigator. The playback state always
 * reports paused at POSITION with speed 0, so seek targets can be read relative to that fixed
 * point.
 */
package com.selrano.descarga.videoplayer.utilities.assistant

import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager

class VoiceAssistantHelper(private val controller: VideoPlayerManager) {

    companion object {
        /**
         * Fixed position reported in every playback state; onSeekTo measures out-of-range targets
         * against it.
         */
        const val POSITION = 0x3FFFFFFF.toLong()
        /**
         * Step for fast forward and rewind, passed to seekBy as +SEEK_VALUE or -SEEK_VALUE.
         */
        const val SEEK_VALUE = 15
    }

    private var mediaSession: MediaSessionCompat? = null
    private var mediaSessionConnector: MediaSessionConnector? = null
    private var mediaSessionCallback: MediaSessionCompat.Callback? = null
    /**
     * Set in each setupMediaSession call from the package manager's fire_tv feature; it decides
     * what onMediaButtonEvent returns.
     */
    private var isFireTV = false
    private var videoItem: VideoItem? = null

    private val currentVideoItem
        get() = videoItem

    /**
     * Empty media ID and zero duration, published just before a session is released.
     */
    private val nothingPlaying = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L).build()

    /**
     * Built fresh from the current item on every call, so it always matches the latest
     * updateMediaItem. With no item, titles, genre, description and icon are null and the duration
     * is -1.
     */
    internal fun getMetadata(): MediaMetadataCompat = MediaMetadataCompat.Builder().apply {
        putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, currentVideoItem?.title)
        putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentVideoItem?.title)
        putLong(MediaMetadataCompat.METADATA_KEY_DURATION, currentVideoItem?.videoDuration?.toLong() ?: -1L)
        putString(MediaMetadataCompat.METADATA_KEY_GENRE, currentVideoItem?.genre)
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
            currentVideoItem?.channelDescription
        )
        putString(
            MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
            currentVideoItem?.channelIcon
        )
    }.build()

    fun setupMediaSession(context: Context?, videoItem: VideoItem?) {
        this.isFireTV = context?.packageManager?.hasSystemFeature("amazon.hardware.fire_tv") == true
        this.videoItem = videoItem
        // The new item is stored before the old session is torn down, so the new session's first
        // metadata already shows it.
        destroyMediaSession()
        // With a null context there is no session and no connector, and every later session call
        // here does nothing.
        mediaSession = context?.let {
            MediaSessionCompat(it, "PlayerFragment").apply {
                isActive = true
                setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                            or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                )
            }
        }
        mediaSessionConnector = mediaSession?.let {
            MediaSessionConnector(it)
        }

        mediaSessionCallback = object : MediaSessionCompat.Callback() {
            override fun onStop() {
                super.onStop()
                controller.stopPlayer()
            }

            override fun onPlay() {
                super.onPlay()
                controller.playPlayer(false)
            }

            override fun onPause() {
                super.onPause()
                // Live items ignore pause, seek and skip requests, but play, stop and captions
                // still go through.
                if (currentVideoItem?.isLive != true) {
                    controller.pausePlayer(false)
                }
            }

            override fun onFastForward() {
                super.onFastForward()
                if (currentVideoItem?.isLive != true) {
                    controller.seekBy(SEEK_VALUE)
                }
            }

            override fun onRewind() {
                super.onRewind()
                if (currentVideoItem?.isLive != true) {
                    controller.seekBy(-SEEK_VALUE)
                }
            }

            // Targets are in milliseconds. With videoDuration 600, pos 30000 gives seekTo(30). A
            // pos beyond 600000 is outside the interval and is handled as an offset.
            override fun onSeekTo(pos: Long) {
                super.onSeekTo(POSITION)
                if (currentVideoItem?.isLive != true) {
                    if (isInInterval(pos)) {
                        controller.seekTo((pos.toInt() / 1000))
                    } else {
                        // Targets outside the video are treated as offsets from the reported POSITION
                        controller.seekBy(((pos - POSITION).toInt() / 1000))
                    }
                }
            }

            override fun onSkipToNext() {
                super.onSkipToNext()
                if (currentVideoItem?.isLive != true) {
                    controller.videoInstance?.playNextVideo()
                }
            }

            override fun onSetCaptioningEnabled(enabled: Boolean) {
                super.onSetCaptioningEnabled(enabled)
                // Track index 0 turns captions on and -1 turns them off.
                controller.selectCCTrack(if (enabled) 0 else -1)
            }

            // super is not called, so media button intents are never turned into onPlay or onPause
            // here. The result only reports the event as handled, which happens on Fire TV.
            override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
                return isFireTV
            }
        }
        mediaSession?.setCallback(mediaSessionCallback)

        updateMediaSession()
    }

    fun destroyMediaSession() {
        // Controllers see an empty item before the session goes away. The callback field is kept
        // and replaced by the next setup.
        mediaSession?.setMetadata(nothingPlaying)
        mediaSession?.release()
        mediaSession = null
        mediaSessionConnector = null
    }

    private fun startMediaSession() {
        // Every action is advertised whatever the item, so live items still receive seek and skip
        // requests and the callbacks filter them.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_PLAY_PAUSE
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_FAST_FORWARD
                        or PlaybackStateCompat.ACTION_REWIND
                        or PlaybackStateCompat.ACTION_SEEK_TO
                        or PlaybackStateCompat.ACTION_SET_CAPTIONING_ENABLED
                        or PlaybackStateCompat.ACTION_STOP
            )
            .setState(
                PlaybackStateCompat.STATE_PAUSED, POSITION, 0f
            )
        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    private fun updateMediaSession() {
        mediaSession?.let {
            mediaSessionConnector?.setQueueNavigator(
                object : TimelineQueueNavigator(it) {
                    // Each field is copied from a freshly built metadata description, so the queue
                    // entry matches the current item when it is asked for.
                    override fun getMediaDescription(
                        player: Player,
                        windowIndex: Int
                    ): MediaDescriptionCompat {
                        return MediaDescriptionCompat.Builder().apply {
                            setDescription(getMetadata().description.description)
                            setExtras(getMetadata().description.extras)
                            setIconBitmap(getMetadata().description.iconBitmap)
                            setIconUri(getMetadata().description.iconUri)
                            setMediaId(getMetadata().description.mediaId)
                            setMediaUri(getMetadata().description.mediaUri)
                            setSubtitle(getMetadata().description.subtitle)
                            setTitle(getMetadata().description.title)
                        }.build()
                    }
                }
            )
            it.setMetadata(getMetadata())
        }
        // Runs even without a session and then has no effect.
        startMediaSession()
    }

    fun updateMediaItem(videoItem: VideoItem?) {
        this.videoItem = videoItem
        updateMediaSession()
    }

    /**
     * position is in milliseconds and is compared in whole seconds against videoDuration. With no
     * item the limit is 0, so only 0 to 999 ms count as inside.
     */
    private fun isInInterval(position: Long): Boolean =
        0L <= position && position / 1000 <= (currentVideoItem?.videoDuration?.toLong() ?: 0L)
}
