package com.selrano.descarga.videoplayer.ui.tablet

import com.selrano.descarga.videoplayer.databinding.SkipControlsBinding
import com.selrano.descarga.videoplayer.ui.base.SkipUI

class SkipUITablet(skipUI: SkipControlsBinding?) : SkipUI(skipUI) {
    private var upNextVisible = false

    /**
     * The stored value is kept but never read by isUpNextVisible, which always reports false.
     */
    // Tablets never report the up-next overlay as visible.
    override var isUpNextVisible: Boolean
        get() {
            return false
        }
        set(isUpNextVisible) {
            upNextVisible = isUpNextVisible
        }
}
