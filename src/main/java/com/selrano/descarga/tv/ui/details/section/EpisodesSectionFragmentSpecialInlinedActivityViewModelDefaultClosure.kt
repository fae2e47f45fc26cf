package com.selrano.descarga.tv.ui.details.section

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Supplies the hosting activity as the view model owner.
 */
class EpisodesSectionFragmentSpecialInlinedActivityViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> FragmentActivity {
    /**
     * requireActivity throws if the fragment is not attached, so call only while attached.
     */
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
