/*
 * Overrides the default D-pad focus search to move focus between a profiles list, a configurable
 * button and a subscribe button. The button's id is read from a styled attribute in init. All
 * three views are looked up lazily on first use. Each focus request walks an ordered chain of
 * direction checks and falls back to the default search when a lookup finds nothing.
 */
package com.selrano.descarga.tv.ui.views.focus_containers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrano.descarga.tv.R
import com.selrano.descarga.ui.views.focus_containers.ProfilesEpoxyRecyclerView

/**
 * Custom [ConstraintLayout] that is used to define navigation between different views.
 */
internal class ProfilesScreenConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Declared above init so its initializer runs first and the value read in setupResources is
     * not reset to 0.
     */
    var downFocusResource: Int = 0

    init {
        setupResources(attrs)
    }

    private val profilesView by lazy {
        findViewById<ConstraintLayout>(R.id.ui_profiles_list_container)
    }

    private val buttonView by lazy {
        // Cached on first access, so changing downFocusResource after that has no effect.
        findViewById<View>(downFocusResource)
    }

    private val premiumButtonView by lazy {
        findViewById<View>(R.id.subscribe_button)
    }

    private fun setupResources(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(
            attrs,
            com.selrano.descarga.R.styleable.ProfilesView,
            0,
            0
        ).run {
            try {
                downFocusResource =
                    getResourceId(0, 0)
            } finally {
                recycle()
            }
        }
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        if (direction == View.FOCUS_UP && isButtonViewFocused(focused)) {
            return profilesView
                .findViewById<ProfilesEpoxyRecyclerView>(R.id.profiles_rv)
                .getFocusedView() ?: super.focusSearch(focused, direction)
        }

        if (direction == View.FOCUS_UP && isPremiumButtonViewFocused(focused) && isPremiumButtonVisible()) {
            return buttonView ?: super.focusSearch(focused, direction)
        }

        // Right presses leave focus where it is unless the profiles container itself holds focus.
        if (direction == View.FOCUS_RIGHT && focused != profilesView) {
            return focused
        }

        // Example: with the button focused and the subscribe button VISIBLE, DOWN goes to the
        // subscribe button. If the subscribe button is hidden, this check and the next one fail,
        // and the catch-all DOWN below keeps focus on the button.
        if (direction == View.FOCUS_DOWN && isButtonViewFocused(focused) && isPremiumButtonVisible()) {
            return premiumButtonView ?: super.focusSearch(focused, direction)
        }

        if (direction == View.FOCUS_DOWN && isPremiumButtonViewFocused(focused) && isPremiumButtonVisible()) {
            return premiumButtonView ?: super.focusSearch(focused, direction)
        }

        if (direction == View.FOCUS_DOWN) {
            return buttonView ?: super.focusSearch(focused, direction)
        }

        return super.focusSearch(focused, direction)
    }

    private fun isPremiumButtonViewFocused(focusedView: View?) = focusedView == premiumButtonView

    private fun isButtonViewFocused(focusedView: View?) = focusedView == buttonView

    private fun isPremiumButtonVisible() = premiumButtonView?.visibility == View.VISIBLE
}
