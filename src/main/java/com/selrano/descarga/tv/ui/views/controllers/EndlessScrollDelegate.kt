package com.selrano.descarga.tv.ui.views.controllers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Watches a list's scrolling and asks its listener for the next page once the last visible item
 * comes within [visibleThreshold] items of the end of what is loaded.
 */
class EndlessScrollDelegate(
    private var recyclerView: RecyclerView?,
    private val visibleThreshold: Int = DEFAULT_VISIBLE_THRESHOLD
) {

    interface EndlessScrollListener {
        /** Returns true when a page request was started. */
        fun onLoadMore(): Boolean

        fun onLoadAllFinish()
    }

    /** True from a page request until its result arrives; no further page is asked for meanwhile. */
    var isLoading: Boolean = false
        private set

    private var listener: EndlessScrollListener? = null

    // Until the first page reports its total, the end of the list is not known.
    private var totalItems: Int = Int.MAX_VALUE
    private var allLoadedReported = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkLoadMore(recyclerView)
        }
    }

    fun addScrollEndless(listener: EndlessScrollListener) {
        this.listener = listener
        // Removing first keeps a repeated call from registering the same scroll listener twice.
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun isLoading(value: Boolean) {
        isLoading = value
    }

    /** The number of items the whole list holds once every page is loaded. */
    fun setTotalPage(total: Int) {
        totalItems = total
        // A new total re-arms the one-time all-loaded report.
        allLoadedReported = false
    }

    fun onDestroy() {
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
        listener = null
    }

    private fun checkLoadMore(recyclerView: RecyclerView) {
        // Only a LinearLayoutManager or a subclass of it is handled; any other layout manager
        // never loads more.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        // Checked before isLoading, so the end is reported even while a request is pending.
        if (itemCount >= totalItems) {
            // Reported once per total, not on every scroll step at the end of the list.
            if (!allLoadedReported) {
                allLoadedReported = true
                listener?.onLoadAllFinish()
            }
            return
        }
        if (isLoading) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // With threshold 3 and 20 items loaded, a page is asked for once the last visible position
        // reaches 16 (16 + 3 >= 19).
        if (lastVisible != RecyclerView.NO_POSITION && lastVisible + visibleThreshold >= itemCount - 1) {
            // The returned value is ignored. The caller must set isLoading(true) itself, or every
            // scroll step near the end asks again.
            listener?.onLoadMore()
        }
    }

    companion object {
        private const val DEFAULT_VISIBLE_THRESHOLD = 3
    }
}
