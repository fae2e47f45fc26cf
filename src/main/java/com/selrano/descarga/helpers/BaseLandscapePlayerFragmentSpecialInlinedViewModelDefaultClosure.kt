package com.selrano.descarga.helpers

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Supplies the fragment itself as the view model store owner.
 */
class BaseLandscapePlayerFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
) : Lambda<Fragment>(0),
    () -> Fragment {
    /**
     * Scoping to the fragment means the view model is cleared with this fragment, not with its
     * activity.
     */
    override fun invoke(): Fragment = fragment
}
