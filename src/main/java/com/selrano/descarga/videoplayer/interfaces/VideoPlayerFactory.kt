/*
 * Builds a player from a configuration and an optional view, hiding the concrete player type.
 */
package com.selrano.descarga.videoplayer.interfaces

import android.view.View

import com.selrano.descarga.presentation.models.video.PlayerConfig

interface VideoPlayerFactory {

    fun getPlayerInstance(config: PlayerConfig, playerView: View?) : PlayerBase
}
