/*
 * Animator listener that sets viewOut to GONE when its animation ends, so that view is no longer
 * drawn and takes no layout space.
 */
package com.selrano.descarga.tv.ui.ui_page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class UiPageScreenFragmentSwapPlayerViewsClosure2 internal constructor(private val viewOut: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        viewOut.visibility = View.GONE
    }
}
