package com.selrano.descarga.tv.ui.player

import androidx.fragment.app.Fragment

/**
 * Provider for a Fragment instance.
 * Returns the provided fragment instance directly.
 */
class PlayerFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment every call, making it its own ViewModelStoreOwner.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
