package com.selrano.descarga.tv.ui.details.section

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model owner.
 */
class EpisodesSectionFragmentGetSeriesViewModelInlinedGetViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so the view model is scoped to it.
     */
    override fun invoke(): Fragment = fragment
}
