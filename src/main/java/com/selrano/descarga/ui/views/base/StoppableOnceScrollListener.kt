/*
 * RecyclerView scroll listener that can skip onScrolledListened for the rest of one scroll.
 * Setting notListenNext to true suppresses callbacks until the list reaches the idle state.
 */
package com.selrano.descarga.ui.views.base

import androidx.recyclerview.widget.RecyclerView

abstract class StoppableOnceScrollListener(
    var notListenNext: Boolean = false,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Reaching idle clears the flag, so a suppression never outlasts the current scroll.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            notListenNext = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!notListenNext) {
            onScrolledListened(recyclerView, dx, dy)
        }
    }

    abstract fun onScrolledListened(recyclerView: RecyclerView, dx: Int, dy: Int)
}
