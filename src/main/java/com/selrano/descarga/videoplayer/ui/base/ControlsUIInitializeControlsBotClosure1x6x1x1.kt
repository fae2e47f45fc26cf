/*
 * A function object that toggles the cast button between visible and gone, so a hidden button
 * takes no layout space.
 */
package com.selrano.descarga.videoplayer.ui.base

import android.view.View
import com.selrano.descarga.videoplayer.utilities.chromecast.CustomMediaRouteButton

/**
 * Shows or hides the cast button.
 */
internal class ControlsUIInitializeControlsBotClosure1x6x1x1(
    private val button: CustomMediaRouteButton
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        button.visibility = if (show) View.VISIBLE else View.GONE
    }
}
