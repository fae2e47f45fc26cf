package com.selrano.descarga.videoplayer.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that turns a fling into a swipe right, up or down (the directions the player's
 * overlays listen for); subclasses override the ones they care about.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, SwipeGestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeRight() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        // Down must be consumed, otherwise the detector never sees the fling that follows.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The detector can pass no first event, and such a fling is not handled.
            val start = e1 ?: return false
            val diffX = e2.x - start.x
            val diffY = e2.y - start.y
            // The longer axis decides the direction, so a diagonal fling counts once.
            return if (abs(diffX) > abs(diffY)) {
                // Distance and speed must both pass; e.g. a 150 px fling at 80 px/s is ignored.
                if (abs(diffX) < SWIPE_THRESHOLD || abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) return false
                // A fling to the left still counts as handled but calls nothing.
                if (diffX > 0) onSwipeRight()
                true
            } else {
                if (abs(diffY) < SWIPE_THRESHOLD || abs(velocityY) < SWIPE_VELOCITY_THRESHOLD) return false
                if (diffY > 0) onSwipeDown() else onSwipeUp()
                true
            }
        }
    }

    private companion object {
        /**
         * Raw pixels of travel and pixels per second, the same on every screen density.
         */
        const val SWIPE_THRESHOLD = 100
        const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
