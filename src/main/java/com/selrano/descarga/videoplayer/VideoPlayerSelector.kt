/*
 * Builds the playback engine that matches a PlayerConfig. The player type picks either the
 * Jalvilix-backed VideoAktaPlayer or VideoExoPlayer, and each gets the shared context, ads
 * delegate and bids string. The chosen instance is set up with the config before it is returned,
 * so callers get a configured PlayerBase.
 */
package com.selrano.descarga.videoplayer

import android.content.Context
import android.view.View

import com.jalvilix.androidsdk.player.JalvilixPlayerUI
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selrano.descarga.presentation.interfaces.AmazonAdsDelegate
import com.selrano.descarga.presentation.models.video.PlayerConfig
import com.selrano.descarga.presentation.models.video.PlayerType
import com.selrano.descarga.videoplayer.interfaces.PlayerBase
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerFactory
import com.selrano.descarga.videoplayer.player.VideoAktaPlayer
import com.selrano.descarga.videoplayer.player.VideoExoPlayer

import kotlinx.coroutines.CoroutineScope

class VideoPlayerSelector(
    private val context: Context?,
    private val coroutineScope: CoroutineScope,
    private val amazonAdsDelegate: AmazonAdsDelegate,
    private val springServeBids: String? = null
) : VideoPlayerFactory {
    /**
     * The view is cast with as?, so a view of the wrong class reaches the player as null rather
     * than throwing.
     */
    override fun getPlayerInstance(config: PlayerConfig, playerView: View?): PlayerBase {
        return when (config.playerType) {
            // Only AktaPlayer gets the Jalvilix player; every other player type falls back to
            // ExoPlayer.
            PlayerType.AktaPlayer -> {
                // A missing features block counts as not locked to fullscreen.
                VideoAktaPlayer(
                    playerView as? JalvilixPlayerUI,
                    context,
                    config.features?.lockFullscreen ?: false,
                    coroutineScope,
                    amazonAdsDelegate,
                    springServeBids
                )
            }
            else -> {
                VideoExoPlayer(
                    playerView as? StyledPlayerView,
                    context,
                    amazonAdsDelegate,
                    springServeBids
                )
            }
        }.apply {
            // setup runs on whichever branch was chosen, so both player kinds are configured the
            // same way before use.
            setup(config, context)
        }
    }
}
