/*
 * Adapts the player controls to tablets. Every portrait or landscape call flips a fullscreen flag,
 * and that flag chooses between tablet and standard dimensions for the middle, bottom and top
 * control sizes and margins. For live EPG items it also shows or hides the back buttons and the
 * channel swipe area, following the fullscreen state kept by the controller.
 */
package com.selrano.descarga.videoplayer.ui.tablet

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.VideoPlayerControlsBinding
import com.selrano.descarga.videoplayer.extensions.resizeBotControls
import com.selrano.descarga.videoplayer.extensions.resizeBotIconMobile
import com.selrano.descarga.videoplayer.extensions.resizeMidIconMobile
import com.selrano.descarga.videoplayer.extensions.resizeTopControls
import com.selrano.descarga.videoplayer.ui.base.ControlsUI

class ControlsUITablet(controlsUI: VideoPlayerControlsBinding?) : ControlsUI(controlsUI) {
    /**
     * Starts false, so the first orientation change turns it on.
     */
    private var isFullscreenActive: Boolean = false

    override fun portrait(drawable: Drawable?) {
        super.portrait(drawable)
        updateViewOrientation()
    }

    override fun landscape(drawable: Drawable?) {
        super.landscape(drawable)
        updateViewOrientation()
    }

    /**
     * A false flag picks the _tablet dimension resources and a true flag picks the standard ones.
     * The same margin pair sizes both the bottom container and the top bar.
     */
    override fun orientationLayoutChanger() {
        val middleControlsSize =
            if (!isFullscreenActive) R.dimen.middle_controls_size_tablet
            else R.dimen.middle_controls_size
        val middleControlsPadding =
            if (!isFullscreenActive) R.dimen.middle_controls_padding_tablet
            else R.dimen.middle_controls_padding
        val controlsMargin =
            if (!isFullscreenActive) R.dimen.bottom_controls_margin_tablet
            else R.dimen.bottom_controls_margin
        val controlsMarginVertical =
            if (!isFullscreenActive) R.dimen.bottom_controls_margin_vertical_tablet
            else R.dimen.bottom_controls_margin_vertical
        val controlsElementsMargin =
            if (!isFullscreenActive) R.dimen.bottom_controls_elements_margin_tablet
            else R.dimen.bottom_controls_elements_margin
        view?.apply {
            middleControls.apply {
                rewind?.resizeMidIconMobile(middleControlsSize, middleControlsPadding)
                playbackAction?.resizeMidIconMobile(middleControlsSize, middleControlsPadding)
                forward?.resizeMidIconMobile(middleControlsSize, middleControlsPadding)
            }
            bottomControls.apply {
                bottomControlsContainer?.resizeBotControls(controlsMargin, controlsMarginVertical)
                captions.resizeBotIconMobile(controlsElementsMargin)
                fullscreen?.resizeBotIconMobile(controlsElementsMargin)
            }
            topControls.topControls.resizeTopControls(controlsMargin, controlsMarginVertical)
        }
    }

    /**
     * For live EPG items with top controls present, this reapplies the controller's stored
     * fullscreen state, using false when there is no controller.
     */
    override fun initializeControlsCustomDevice() {
        view?.apply {
            topControls?.let {
                videoItem?.let {
                    if (it.isEPGLive) {
                        toggleEPGVideoControls(controller?.getIsEPGFullscreen() ?: false)
                    }
                }
            }
        }
    }

    /**
     * Records the new state on the controller before updating the views. Video details show for
     * live EPG items in either state.
     */
    override fun toggleEPGVideoControls(isFullscreen: Boolean) {
        controller?.updateEPGFullscreenStatus(isFullscreen)
        view?.apply {
            topControls.apply {
                videoDetails.isVisible = videoItem?.isEPGLive ?: false
                backButton?.isVisible = isFullscreen
                epgBack?.isVisible = isFullscreen
            }
            channelSwipeUi?.apply {
                swipeUi?.isVisible = isFullscreen
            }
        }
    }

    /**
     * The flag is toggled rather than set from the orientation, so it stays in step only while
     * portrait and landscape calls alternate. Two portrait calls in a row leave it unchanged.
     */
    private fun updateViewOrientation() {
        isFullscreenActive = !isFullscreenActive
        setupVideoDetails()
    }
}
