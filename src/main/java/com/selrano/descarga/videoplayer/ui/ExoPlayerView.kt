package com.selrano.descarga.videoplayer.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.BasePlayerView
import com.selrano.descarga.videoplayer.extensions.hide
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.databinding.FragmentExoplayerBinding
import com.selrano.descarga.videoplayer.interfaces.VideoPlayerManager

/**
 * Player screen around ExoPlayer's StyledPlayerView; the form-factor subclasses choose which
 * controls, skip, ads and cast overlays it carries.
 */
abstract class ExoPlayerView(controller: VideoPlayerManager) :
    BasePlayerView<FragmentExoplayerBinding>() {

    /**
     * Every getter below reads through this binding, so each gives null while there is no binding.
     */
    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExoplayerBinding =
        FragmentExoplayerBinding::inflate

    override val playerView: View?
        get() = binding?.playerView

    override val timerLayout: View?
        get() = binding?.timerLayout?.root

    override val timeLeftText: View?
        get() = binding?.timerLayout?.timeText

    override val timeLeftClock: TextView?
        get() = binding?.timerLayout?.time

    override val innovidView: WebView?
        get() = binding?.innovidWrapper?.innovidWebview

    override fun startLoading() {
        binding?.progressVideoIndicator?.show()
    }

    override fun stopLoading() {
        binding?.progressVideoIndicator?.hide()
    }

    /**
     * Synced right after showing, so no stale position from an earlier hide is shown.
     */
    override fun showMiniSeekbar() {
        binding?.miniSeekbar?.show()
        updateMiniSeekbar()
    }

    override fun hideMiniSeekbar() {
        binding?.miniSeekbar?.hide()
    }

    /** The mini seekbar, shown while the controls are hidden, mirrors the controls' seekbar. */
    override fun updateMiniSeekbar() {
        // Without the controls seekbar nothing is copied, and the mini seekbar keeps its last
        // values.
        val source = controlsUI?.seekbar ?: return
        // max is set before progress, since progress is clamped to max; e.g. 500 against an old
        // max of 100 would stay at 100.
        binding?.miniSeekbar?.apply { max = source.max; progress = source.progress }
    }

    override fun updateVideoItem(videoItem: VideoItem) {
        // Each overlay gets the same item; null overlays are skipped.
        listOf(controlsUI, skipUI, adsUI, castUI).forEach { it?.videoItem = videoItem }
    }

    /** Phones and tablets put the focus on play/pause; TV views override this. */
    override fun requestFocus() {
        controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
    }

    /**
     * The same view as requestFocus; they are separate overrides.
     */
    override fun requestPlaybackFocus() {
        controlsUI?.baseView?.bottomControls?.playbackAction?.requestFocus()
    }
}
