/*
 * Steers D-pad focus between a fragment section on the right and two menu lists on the left. Right
 * always targets the section, and left targets whichever menu is shown. The target chosen by the
 * last left or right move is kept in lastFocused, which up and down return.
 * canMoveToEpisodesAndInvalidate reports whether that target is the seasons list and, if so,
 * points it at the section.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.selrano.descarga.tv.R

class DetailsContainerConstraintLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy lookups run on the first focus search, after the child views exist.
     */
    private val section: FragmentContainerView by lazy {
        findViewById(R.id.details_screen_section_container)
    }

    private val menu: DetailsEpoxyRecyclerView by lazy {
        findViewById<DetailsEpoxyRecyclerView>(R.id.details_screen_menu_rv).apply {
            setViewPositionInParent(DetailsEpoxyRecyclerView.ViewPosition.LEFT)
        }
    }

    private val seasonsMenu: DetailsEpoxyRecyclerView by lazy {
        findViewById<DetailsEpoxyRecyclerView>(R.id.details_screen_seasons_menu_rv).apply {
            setViewPositionInParent(DetailsEpoxyRecyclerView.ViewPosition.LEFT)
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Null until the first left or right move, so up and down find no target before then.
     */
    private var lastFocused: View? = null

    override fun focusSearch(focused: View?, direction: Int): View? {
        return when (direction) {
            View.FOCUS_RIGHT -> {
                lastFocused = section
                section
            }
            View.FOCUS_LEFT -> {
                // The seasons list is hidden through its include's root, so isShown tells whether
                // a menu is on screen; in Similares neither is, and no hidden list becomes the
                // target that up and down go back to.
                val preferredView =
                    if (menu.isShown) menu else seasonsMenu.takeIf { it.isShown }
                lastFocused = preferredView
                // Returns the item the menu last counted to. This is null when that item's holder
                // isn't laid out, although lastFocused still points at the list.
                preferredView?.getFocusedView()
            }
            // Up and down ignore the focused view and return the remembered target, even when
            // focus is already on it.
            View.FOCUS_DOWN -> lastFocused
            View.FOCUS_UP -> lastFocused
            else -> super.focusSearch(focused, direction)
        }
    }

    fun canMoveToEpisodesAndInvalidate(): Boolean {
        // After a left move onto the seasons list, the first call returns true and points
        // lastFocused at the section, so a second call returns false.
        return (lastFocused == seasonsMenu).also {
            if (it) {
                lastFocused = section
            }
        }
    }

}
