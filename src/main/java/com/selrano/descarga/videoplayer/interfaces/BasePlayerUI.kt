/*
 * Declares the view-side contract of the player screen. It lists the views and the sub-UI holders
 * (controls, skip, ads and cast) that an implementation exposes. It also lists the operations for
 * showing and hiding controls, the mini seekbar, loading, orientation changes and icon updates.
 * The sub-UI holders are mutable and nullable, so callers must handle them being unset.
 */
package com.selrano.descarga.videoplayer.interfaces

import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import com.selrano.descarga.presentation.models.video.VideoItem
import com.selrano.descarga.videoplayer.ui.base.AdsUI
import com.selrano.descarga.videoplayer.ui.base.CastUI
import com.selrano.descarga.videoplayer.ui.base.ControlsUI
import com.selrano.descarga.videoplayer.ui.base.SkipUI

interface BasePlayerUI {

    val playerView: View?

    val rootView : View?

    var controlsUI: ControlsUI?

    var skipUI: SkipUI?

    var adsUI: AdsUI?

    val timeLeftClock: TextView?

    val timerLayout: View?

    val timeLeftText: View?

    fun isControlsShown(): Boolean

    var castUI: CastUI?

    val innovidView: WebView?

    fun initViews()

    fun hideControls(hideAll: Boolean = false, isAdRunning: Boolean = false)

    fun hideMiniSeekbar()

    fun requestFocus()

    fun requestPlaybackFocus()

    fun setMuteIcon(muteIcon: Drawable?)

    fun updateVideoItem(videoItem: VideoItem)

    fun rotateTabletEPG(isFullscreen: Boolean)

    fun setFullscreenIcon(fullscreenDrawable: Drawable)

    fun rotateToLandscape(drawable: Drawable?)

    fun rotateToPortrait(drawable: Drawable?)

    /**
     * The default is computed at each call from the implementation's isControlsShown, so a call
     * without the argument follows the current control visibility.
     */
    fun repositionSkip(shouldMoveUp: Boolean = isControlsShown())

    fun startLoading()

    fun stopLoading()

    fun setPlaybackIcon(playbackIcon: Drawable?)

    fun showControls(isAdRunning: Boolean = false, isFreePreview: Boolean = false, shouldRequestFocus: Boolean = false)

    fun showMiniSeekbar()

    fun updateMiniSeekbar()
}
