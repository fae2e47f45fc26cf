/*
 * Base for player screens that inflate a view binding and fan player state out to up to four
 * optional sub-UIs: controls, ads, skip and cast. createView must run first: it stores the
 * binding, then calls the subclass's initViews and startLoading, and the binding-based members
 * return null before that. Icon setters and rotation forward the same call to each present sub-UI.
 * hideControls and showControls choose between controls and ads from the ad state, then both
 * recompute the skip area's offset from the controls' bottom height.
 */
package com.selrano.descarga.videoplayer

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.jalvilix.androidsdk.player.JalvilixVideoUI
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selrano.descarga.presentation.models.video.ContentType
import com.selrano.descarga.videoplayer.extensions.repositionSkip
import com.selrano.descarga.videoplayer.interfaces.BasePlayerUI
import com.selrano.descarga.videoplayer.ui.base.AdsUI
import com.selrano.descarga.videoplayer.ui.base.CastUI
import com.selrano.descarga.videoplayer.ui.base.ControlsUI
import com.selrano.descarga.videoplayer.ui.base.SkipUI

abstract class BasePlayerView<VB: ViewBinding> : BasePlayerUI {

    /**
     * Supplied by the subclass; createView calls it with attachToRoot false, so the returned root
     * is not added to container here.
     */
    abstract val bindLayout: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    /**
     * Null until createView runs, and nothing in this class clears it again.
     */
    private var _binding: VB? = null
    protected val binding: VB?
        get() = _binding

    override val rootView: View?
        get() = binding?.root

    abstract override fun initViews()

    /**
     * Each sub-UI stays null until assigned, and every dispatch below uses safe calls, so an
     * absent one is skipped.
     */
    override var controlsUI: ControlsUI? = null
    override var adsUI: AdsUI? = null
    override var skipUI: SkipUI? = null
    override var castUI: CastUI? = null

    abstract override val playerView: View?

    abstract override val timerLayout: View?

    abstract override val timeLeftText: View?

    abstract override val timeLeftClock: TextView?

    override fun setMuteIcon(drawable: Drawable?) {
        // The same icon goes to both controls and ads, so the state matches whichever bar is
        // showing.
        this.controlsUI?.setMuteIcon(drawable)
        this.adsUI?.setMuteIcon(drawable)
    }

    override fun setPlaybackIcon(drawable: Drawable?) {
        this.controlsUI?.setPlaybackIcon(drawable)
        this.adsUI?.setPlaybackIcon(drawable)
    }

    override fun setFullscreenIcon(drawable: Drawable) {
        this.controlsUI?.setFullscreenIcon(drawable)
        this.adsUI?.setFullscreenIcon(drawable)
    }

    abstract override fun showMiniSeekbar()

    abstract override fun hideMiniSeekbar()

    /**
     * Skip and cast take no drawable; only controls and ads receive the orientation icon.
     */
    override fun rotateToPortrait(drawable: Drawable?) {
        controlsUI?.portrait(drawable)
        adsUI?.portrait(drawable)
        skipUI?.portrait()
        castUI?.portrait()
    }

    override fun rotateToLandscape(drawable: Drawable?) {
        controlsUI?.landscape(drawable)
        adsUI?.landscape(drawable)
        skipUI?.landscape()
        castUI?.landscape()
    }

    override fun hideControls(hideAll: Boolean, isAdRunning: Boolean) {
        // Focus is recorded before anything is hidden, while the focused view is still visible.
        saveFocusedItem()

        // hideAll takes precedence over isAdRunning: hideAll=true with isAdRunning=false still
        // hides ads, controls and skip.
        if (hideAll) {
            this.adsUI?.hideView()
            this.controlsUI?.hideView()
            this.skipUI?.hideView()
        } else if (isAdRunning) {
            this.adsUI?.hideView()
        } else {
            this.controlsUI?.hideView()
            // Outside ads, only the premium button of the skip UI is hidden; the rest of it stays
            // visible.
            this.skipUI?.changeWatchWithPremiumButtonVisibility(false)
        }
        // False repositions skip for hidden controls, and focus then moves to the skip controls.
        repositionSkip(false)
        skipUI?.focusSkipControls()
    }

    override fun showControls(isAdRunning: Boolean, isFreePreview: Boolean, shouldRequestFocus: Boolean) {
        if (isAdRunning) {
            this.controlsUI?.hideView()
            this.adsUI?.showView()
            this.skipUI?.changeWatchWithPremiumButtonVisibility(false)
        } else {
            this.adsUI?.hideView()
            this.controlsUI?.showView()
            // In a free preview the premium button is left as it was rather than forced visible.
            if (!isFreePreview) {
                this.skipUI?.changeWatchWithPremiumButtonVisibility(true)
            }
        }
        hideMiniSeekbar()
        // True shifts skip by the bottom controls' height so it clears the visible controls.
        repositionSkip(true)

        if (shouldRequestFocus) {
            requestFocus()
        }
    }

    abstract override fun stopLoading()

    abstract override fun startLoading()

    /**
     * Last focused view that was not a player surface; saveFocusedItem keeps the old value when
     * focus sits on one.
     */
    var focusedItem: View? = null

    override fun repositionSkip(shouldMoveUp: Boolean) {
        // With no controlsUI, or a null height, the offset is 0, giving repositionSkip(0,
        // shouldMoveUp) on the skip root.
        val offset = this.controlsUI?.getBottomControlsHeight() ?: 0
        skipUI?.let {

            it.baseView?.root?.let { view ->
                view.repositionSkip(offset, shouldMoveUp)
            }
            it.focusSkipControls()
        }
    }

    /**
     * A null sub-UI counts as not visible.
     */
    override fun isControlsShown(): Boolean = (adsUI?.isVisible == true || controlsUI?.isVisible == true)

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // The binding is set before initViews and startLoading so code in them can reach binding.
        _binding = bindLayout(inflater, container, false)
        initViews()

        startLoading()

        return binding?.root
    }

    override fun rotateTabletEPG(isFullscreen: Boolean) {
        this.controlsUI?.toggleEPGVideoControls(isFullscreen)
    }

    private fun saveFocusedItem() {
        // Only exact class matches are filtered, so subclasses of either player view are still
        // saved; if nothing has focus, focusedItem stays unchanged.
        binding?.root?.findFocus()?.let { focusedItem = if (it.javaClass != JalvilixVideoUI::class.java && it.javaClass != StyledPlayerView::class.java) it else focusedItem }
    }

    fun setCurrentContentType(currentContentType: ContentType?) {
        // A null content type is not forwarded, so the skip UI keeps its previous type.
        if (currentContentType != null) {
            skipUI?.setCurrentContentType(currentContentType)
        }
    }

    fun setCountdownTimeSeconds(countdownTimeSeconds: Int) {
        skipUI?.setCountdownTimeSeconds(countdownTimeSeconds)
    }

}
