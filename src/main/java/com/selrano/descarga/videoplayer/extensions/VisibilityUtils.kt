package com.selrano.descarga.videoplayer.extensions

import android.view.View
import android.view.ViewTreeObserver

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

// Waits for a layout pass in which the view is visible, then takes focus once.
fun View.requestFocusIfVisible() {
    // The listener stays registered until a layout pass sees the view VISIBLE, so a view that
    // never becomes visible keeps it attached.
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (visibility == View.VISIBLE) {
                requestFocus()
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

// The same helpers in the call form the overlay classes use: show(view), hide(view)...
@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("requestFocusIfVisibleOf")
fun requestFocusIfVisible(view: View) = view.requestFocusIfVisible()
