package com.selrano.descarga.tv.ui.player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Provider for a Fragment's FragmentActivity.
 * Retrieves the activity that contains the fragment.
 */
class PlayerFragmentSpecialInlinedActivityViewModelDefaultClosure(private val fragment: Fragment) : () -> FragmentActivity {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so call only
     * while attached.
     */
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
