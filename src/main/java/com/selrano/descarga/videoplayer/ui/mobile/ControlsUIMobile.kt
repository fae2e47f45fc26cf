/*
 * Mobile controls that rerun initialize after each orientation switch. When custom-device setup
 * runs, they resize the rewind, play and forward icons from dimension resources, and they reveal
 * the video details for live EPG items.
 */
package com.selrano.descarga.videoplayer.ui.mobile

import android.graphics.drawable.Drawable
import com.selrano.descarga.videoplayer.R
import com.selrano.descarga.videoplayer.databinding.VideoPlayerControlsBinding
import com.selrano.descarga.videoplayer.extensions.resizeMidIconMobile
import com.selrano.descarga.videoplayer.extensions.show
import com.selrano.descarga.videoplayer.ui.base.ControlsUI

class ControlsUIMobile(controlsUI: VideoPlayerControlsBinding?) :
    ControlsUI(controlsUI) {

    override fun portrait(drawable: Drawable?) {
        super.portrait(drawable)
        // Initialization runs only after the base class has applied the portrait state, and the
        // same order is kept for landscape.
        initialize()
    }

    override fun landscape(drawable: Drawable?) {
        super.landscape(drawable)
        initialize()
    }

    override fun initializeControlsCustomDevice() {
        super.initializeControlsCustomDevice()
        resizeMiddleControls()
        view?.topControls?.videoDetails?.apply {
            // Details are shown here only for live EPG items; otherwise their visibility is left
            // as it was.
            if (videoItem?.isEPGLive == true) show()
        }
    }

    private fun resizeMiddleControls() {
        // These are resource IDs, not pixel values, and resizeMidIconMobile receives the IDs.
        val resizeMidIconSize = R.dimen.middle_controls_size
        val resizeMidIconPadText = R.dimen.middle_controls_padding
        view?.middleControls?.rewind?.resizeMidIconMobile(
            resizeMidIconSize, resizeMidIconPadText
        )
        view?.middleControls?.playbackAction?.resizeMidIconMobile(
            resizeMidIconSize, resizeMidIconPadText
        )
        view?.middleControls?.forward?.resizeMidIconMobile(
            resizeMidIconSize, resizeMidIconPadText
        )

    }
}
