/*
 * Sets the top gap of each menu row in the RecyclerView. The first row and the leading group rows
 * get the large gap, and all other rows get the small one.
 */
package com.selrano.descarga.tv.ui.menu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MenuFragmentInitMenuClosure internal constructor(
    private val menuHasSettingsOption: Boolean,
    private val fragment: MenuFragment,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // Clears offsets left over from an earlier layout pass. Only the top is then set, so left,
        // right and bottom stay zero.
        outRect.setEmpty()

        // The first item and the leading group items get the larger top spacing
        when {
            // With the settings option, positions 0, 1 and 2 get the large gap and position 3 gets
            // the small one. Without it, only positions 0 and 1 get the large gap. A view no
            // longer in the adapter reports NO_POSITION (-1), so it gets the small gap.
            itemPosition == 0 || (menuHasSettingsOption && (itemPosition == 2 || itemPosition == 1)) || (!menuHasSettingsOption && (itemPosition == 1)) -> outRect.set(
                0,
                fragment.menuLargeVerticalSpacing,
                0,
                0
            )
            else -> outRect.set(
                0,
                fragment.menuSmallVerticalSpacing,
                0,
                0
            )
        }
    }
}
