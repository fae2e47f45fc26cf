/*
 * Horizontal scroll view that reports each new horizontal offset, tagged with a caller-chosen
 * index, to an optional listener. The listener can be muted without removing it, or cleared along
 * with its index and mute flag.
 */
package com.selrano.descarga.ui.views.base

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class EpgHorizontalScrollView : HorizontalScrollView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private var onEpgScrollChanged: ((Int, Int) -> Unit)? = null
    /**
     * Passed back as the listener's first argument, so one listener can tell several of these
     * views apart.
     */
    private var currentIndex = 0
    private var blockScrollListener: Boolean = false

    fun setEpgScrollListener(index: Int, listener: (Int, Int) -> Unit) {
        currentIndex = index
        onEpgScrollChanged = listener
    }

    fun shouldBlockScrollListener(block: Boolean) { blockScrollListener = block }

    /**
     * Restores all three fields to their initial values, so nothing is reported until
     * setEpgScrollListener is called again.
     */
    fun clearEpgScrollListener() {
        onEpgScrollChanged = null
        currentIndex = 0
        blockScrollListener = false
    }

    /**
     * When muted, the scroll still proceeds through super but the listener is skipped. When it
     * fires, it receives the index and the new left offset l.
     */
    protected override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if(!blockScrollListener) {
            onEpgScrollChanged?.invoke(currentIndex, l)
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

}
