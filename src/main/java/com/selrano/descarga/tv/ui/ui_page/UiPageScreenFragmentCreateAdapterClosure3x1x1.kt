/*
 * One-shot layout listener: on the first global layout it updates carousel alpha through the
 * fragment, then unregisters itself so later layouts skip this.
 */
package com.selrano.descarga.tv.ui.ui_page

import android.view.ViewTreeObserver

class UiPageScreenFragmentCreateAdapterClosure3x1x1(private val fragment: UiPageScreenFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.changeCarouselAlpha()
        val view = fragment.verticalGridView?.viewTreeObserver
        view?.removeOnGlobalLayoutListener(this)
    }
}
