/*
 * Swipe listener for the skip controls: a right swipe dismisses the upsell, and other directions
 * keep the inherited behaviour.
 */
package com.selrano.descarga.videoplayer.ui.base

import android.content.Context
import com.selrano.descarga.videoplayer.utilities.OnSwipeTouchListener

class SkipUIInitializeClosure1x4x4x1 internal constructor(context: Context, private val skipUI: SkipUI) :
    OnSwipeTouchListener(context) {

    override fun onSwipeRight() {
        skipUI.dismissUpsell()
    }
}
