package com.selrano.descarga.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Profile or colour grid that remembers which item last held focus, so focus can be given back to
 * it when the screen returns to the grid.
 */
class ProfilesEpoxyRecyclerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : EpoxyRecyclerView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Starts at 0, so restoreFocus before any reset targets the first item.
     */
    private var focusedItemPosition = 0

    /** Sets the position whose item gets focus when it is restored. **/
    fun resetFocusPosition(toPosition: Int = 0) {
        // Not checked against the item count; a position with no laid-out item makes restoreFocus
        // do nothing and getFocusedView return null.
        focusedItemPosition = toPosition
    }

    /**
     * Does nothing while the item is not laid out, e.g. before the first layout pass.
     */
    fun restoreFocus() {
        findViewHolderForAdapterPosition(focusedItemPosition)?.itemView?.requestFocus()
    }

    fun getFocusedView(): View? =
        findViewHolderForAdapterPosition(focusedItemPosition)?.itemView

    fun isFirstPositionFocused(): Boolean = focusedItemPosition == 0
}
