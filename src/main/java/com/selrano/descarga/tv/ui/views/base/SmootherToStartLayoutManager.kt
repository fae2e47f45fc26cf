/*
 * A LinearLayoutManager whose smoothScrollToPosition starts a custom scroller. The scroller puts
 * the target item at the start edge and moves at a fixed speed per inch.
 */
package com.selrano.descarga.tv.ui.views.base

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmootherToStartLayoutManager(
    context: Context,
) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // The !! throws NullPointerException if recyclerView is null.
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {

            private val MILLISECONDS_PER_INCH = 50f

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // At 320 dpi one pixel takes 50/320 = 0.15625 ms, so each inch takes 50 ms at any
                // density.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }

        // With a negative position or no attached children, no scroll starts.
        if (position >= 0 && childCount > 0) {
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }
    }
}
