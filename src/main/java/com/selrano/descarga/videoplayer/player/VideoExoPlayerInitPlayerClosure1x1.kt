/*
 * Wraps an ExoPlayer so that every seek overload funnels into seekTo(windowIndex, positionMs).
 * That method hands the seek to the video player's callback when one is set, and otherwise to the
 * wrapped player.
 */
package com.selrano.descarga.videoplayer.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer

class VideoExoPlayerInitPlayerClosure1x1(
    exoPlayer: ExoPlayer,
    private val videoPlayer: VideoExoPlayer
) :
    ForwardingPlayer(exoPlayer) {

    override fun seekToDefaultPosition() {
        seekToDefaultPosition(currentMediaItemIndex)
    }

    override fun seekToDefaultPosition(windowIndex: Int) {
        seekTo(windowIndex, C.TIME_UNSET)
    }

    override fun seekTo(positionMs: Long) {
        seekTo(currentMediaItemIndex, positionMs)
    }

    /**
     * Default-position seeks reach here with C.TIME_UNSET as the position.
     */
    override fun seekTo(windowIndex: Int, positionMs: Long) {
        videoPlayer.playerCallback?.let {
            it.onSeek(windowIndex, positionMs)
        } ?: run {
            super.seekTo(windowIndex, positionMs)
        }
    }
}
