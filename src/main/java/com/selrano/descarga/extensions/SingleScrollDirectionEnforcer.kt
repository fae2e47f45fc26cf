package com.selrano.descarga.extensions

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Keeps a RecyclerView from scrolling when a drag runs mostly along the axis it cannot scroll
 * (a vertical list under a sideways swipe meant for a nested row), so one gesture moves one list.
 * Watches touches before the RecyclerView consumes them and stops the scroll as dragging starts.
 */
class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * Last state seen, so that only the step from idle to dragging is acted on.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var initialX = 0f
    private var initialY = 0f
    private var dx = 0f
    private var dy = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Reset on each touch-down, so the offsets of an earlier gesture never decide this
                // one.
                dx = 0f
                dy = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // Offset from the touch-down, not from the last move, so the check sees the whole
                // drag so far.
                dx = e.x - initialX
                dy = e.y - initialY
            }
        }
        // Only observes: the RecyclerView and its children still get every event.
        return false
    }

    /**
     * Never called, as onInterceptTouchEvent never returns true.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * The listener has to be added both as an item touch listener and as a scroll listener: the
     * offsets come from the touches, the check runs here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val oldState = scrollState
        scrollState = newState
        if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return
            // A drag with equal offsets on both axes counts as vertical.
            val horizontalDrag = abs(dx) > abs(dy)
            val canFollow = if (horizontalDrag) layoutManager.canScrollHorizontally() else layoutManager.canScrollVertically()
            // Checked only as dragging starts; the rest of the gesture is not checked again.
            if (!canFollow) recyclerView.stopScroll()
        }
    }
}
