package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Grid-aware focus handling that tracks the focused adapter position itself; the step of 3 assumes
 * three items per row.
 */
class SearchResultsEpoxyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :EpoxyRecyclerView(context,attrs, defStyleAttr){

    private var focusedItemPosition = 0

    /**
     * Lets callers set the tracked position, e.g. after new results arrive.
     */
    fun resetFocusPosition(toPosition : Int = 0){
        focusedItemPosition = toPosition
    }

    fun restoreFocus(){
        this.findViewHolderForAdapterPosition(focusedItemPosition)?.itemView?.requestFocus()
    }

    /**
     * Example: at position 4 with 6 items, DOWN gives 7, clamped to 5; UP from 1 gives -2, clamped
     * to 0.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        val fromPosition = focusedItemPosition
        when(direction){
            FOCUS_UP ->{
                this.adapter?.run {
                    focusedItemPosition -= 3
                    if(focusedItemPosition < 0) {
                        focusedItemPosition = 0
                    }

                }
            }
            FOCUS_DOWN ->{
                this.adapter?.run {
                    focusedItemPosition += 3
                    // With an empty adapter this yields -1, and the lookup below returns null.
                    if(focusedItemPosition >= itemCount) {
                        focusedItemPosition = itemCount -1
                    }

                }
            }
            FOCUS_RIGHT ->{
                this.adapter?.run {
                    // The last column has no item to its right in the grid, so the index stays.
                    if (focusedItemPosition % 3 != 2) {
                        focusedItemPosition++
                    }
                    if(focusedItemPosition >= itemCount) {
                        focusedItemPosition = itemCount -1
                    }
                    // Horizontal moves only update the tracked index and defer the actual target
                    // to the default search.
                    return super.focusSearch(focused, direction)
                }
            }
            FOCUS_LEFT ->{
                this.adapter?.run {
                    // The first column has no item to its left in the grid, so the index stays.
                    if (focusedItemPosition % 3 != 0) {
                        focusedItemPosition--
                    }
                    if(focusedItemPosition< 0) {
                        focusedItemPosition = 0
                    }
                    return super.focusSearch(focused, direction)
                }
            }
        }

        // Scrolling first gives the target row a chance to be laid out; if its holder is still
        // absent, null is returned, focus does not move and the tracked index goes back with it.
        this.scrollToPosition(focusedItemPosition)
        val target = findViewHolderForAdapterPosition(focusedItemPosition)?.itemView
        if (target == null) focusedItemPosition = fromPosition
        return target
    }
}
