/*
 * Finishes a menu item's open or close animation. After closing, the item's label is hidden. After
 * opening, the item is restyled and its label shown.
 */
package com.selrano.descarga.tv.ui.menu

import android.animation.Animator
import android.view.View
import android.widget.TextView
import com.selrano.descarga.extensions.hideView
import com.selrano.descarga.extensions.showView

class MenuFragmentClosure(
    private val isOpening: Boolean,
    private val menuTextView: TextView,
    private val fragment: MenuFragment,
    private val menuItem: View,
    private val isSelectedItem: Boolean,
    private val isProfileItem: Boolean
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Only the end event acts. On Android a cancelled animation still reaches this method, so the
     * label ends up hidden or shown either way.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!isOpening) {
            menuTextView.hideView()
        } else {
            // The item is restyled before its label is shown, so the label appears already styled.
            fragment.updateMenuItem(menuItem, isSelectedItem, isProfileItem)
            menuTextView.showView()
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
