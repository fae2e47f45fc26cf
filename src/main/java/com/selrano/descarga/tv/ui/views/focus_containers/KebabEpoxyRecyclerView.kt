/*
 * Counts up and down presses into a focused item position, clamped to the first and last item.
 * focusSearch always returns the item at that position, so no search direction finds a view
 * outside the list. Left and right keep the position and return the current item.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

class KebabEpoxyRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private var focusedItemPosition = 0

    fun restoreFocus() {
        findViewHolderForAdapterPosition(focusedItemPosition)?.itemView?.requestFocus()
    }

    fun getFocusedPosition() = focusedItemPosition

    override fun focusSearch(focused: View?, direction: Int): View? {
        val itemCount = adapter?.itemCount
        when (direction) {
            FOCUS_DOWN -> {
                focusedItemPosition += 1
                // With four items at position 3, down makes 4, which equals the count, so the
                // position stays 3.
                if (itemCount != null && focusedItemPosition == itemCount) {
                    focusedItemPosition = itemCount - 1
                }
            }

            FOCUS_UP -> {
                focusedItemPosition -= 1
                if (focusedItemPosition < 0) {
                    focusedItemPosition = 0
                }
            }
        }
        // Null when the item at that position has no attached view holder.
        return findViewHolderForAdapterPosition(focusedItemPosition)?.itemView
    }
}
