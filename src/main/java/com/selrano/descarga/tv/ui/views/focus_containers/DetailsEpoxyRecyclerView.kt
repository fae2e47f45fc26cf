/*
 * Counts the focused item position of a vertical list from up and down focus searches, clamping it
 * to the first and last item. restoreFocus and getFocusedView use that count to return to the
 * item. The count changes on every up or down search, whether or not focus really moves. When the
 * holder at the counted position isn't attached, restoreFocus does nothing and getFocusedView
 * returns null. Left and right searches leave the count unchanged.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

class DetailsEpoxyRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Starts at the first item; resetFocusPosition can set it to any position.
     */
    private var focusedItemPosition = 0
    private var viewPosition: ViewPosition = ViewPosition.LEFT

    fun setViewPositionInParent(position: ViewPosition) {
        viewPosition = position
    }

    /** Sets the position whose item gets focus when it is restored. **/
    fun resetFocusPosition(toPosition : Int = 0) {
        focusedItemPosition = toPosition
    }

    fun restoreFocus() {
        findViewHolderForAdapterPosition(focusedItemPosition)?.itemView?.requestFocus()
    }

    /** get focused view **/
    fun getFocusedView() : View? {
        return findViewHolderForAdapterPosition(focusedItemPosition)?.itemView
    }

    enum class ViewPosition { LEFT, RIGHT }

    override fun focusSearch(focused: View?, direction: Int): View? {
        // Null when no adapter is set; then the down clamp is skipped and the count can grow past
        // the list.
        val itemCount = adapter?.itemCount

        when (direction) {
            FOCUS_RIGHT -> {
                if (viewPosition != ViewPosition.RIGHT) {
                    return super.focusSearch(focused, direction)
                }
            }

            FOCUS_LEFT -> {
                if (viewPosition != ViewPosition.LEFT) {
                    return super.focusSearch(focused, direction)
                }
            }

            FOCUS_DOWN -> {
                focusedItemPosition += 1
                // With three items at position 2, down makes 3, which equals the count, so it goes
                // back to 2 and the last item is returned to hold focus there.
                if (itemCount != null && focusedItemPosition == itemCount) {
                    focusedItemPosition = itemCount - 1
                    return findViewHolderForAdapterPosition(focusedItemPosition)?.itemView
                }
            }

            FOCUS_UP -> {
                focusedItemPosition -= 1
                // At position 0, up makes -1, so it resets to 0 and the first item is returned.
                if (focusedItemPosition < 0) {
                    focusedItemPosition = 0
                    return findViewHolderForAdapterPosition(0)?.itemView
                }
            }
        }
        // Inside the list the count has already moved, and the framework picks the neighbour
        // itself.
        return super.focusSearch(focused, direction)
    }
}
