package com.selrano.descarga.videoplayer.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.interfaces.BasePlayerUI
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager

/**
 * The parts both player screens (Jalvilix and ExoPlayer) share around their surface: the loading
 * wheel, the mini seekbar shown while the controls are hidden, and the video item handed to every
 * overlay.
 */
internal object PlayerViewSupport {

    fun startLoading(indicator: ProgressBar?) {
        indicator?.show()
    }

    fun stopLoading(indicator: ProgressBar?) {
        indicator?.hide()
    }

    /**
     * Live items have no seekable length, so the mini seekbar only ever shows for on-demand
     * items.
     */
    fun showMiniSeekbar(miniSeekbar: SeekBar?, controller: VideoPlayerManager) {
        if (controller.videoItem?.isLive == true) return
        miniSeekbar?.show()
        updateMiniSeekbar(miniSeekbar, controller)
    }

    fun hideMiniSeekbar(miniSeekbar: SeekBar?) {
        miniSeekbar?.hide()
    }

    /**
     * Mirrors the player's position over its duration; with no duration yet the bar is left as
     * it is.
     */
    fun updateMiniSeekbar(miniSeekbar: SeekBar?, controller: VideoPlayerManager) {
        val seekbar = miniSeekbar ?: return
        if (seekbar.visibility != View.VISIBLE) return
        val player = controller.videoInstance ?: return
        val duration = player.duration ?: return
        if (duration <= 0) return
        seekbar.max = duration.toInt()
        seekbar.progress = player.position.toInt()
    }

    fun updateVideoItem(ui: BasePlayerUI, videoItem: VideoItem) {
        ui.controlsUI?.videoItem = videoItem
        ui.skipUI?.videoItem = videoItem
        ui.adsUI?.videoItem = videoItem
        ui.castUI?.videoItem = videoItem
    }
}
