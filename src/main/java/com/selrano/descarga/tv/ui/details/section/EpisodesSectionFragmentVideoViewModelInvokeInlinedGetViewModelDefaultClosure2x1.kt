/*
 * Always returns the same captured fragment, acting as a fixed producer wherever a () -> Fragment
 * is expected.
 */
package com.selrano.descarga.tv.ui.details.section

import androidx.fragment.app.Fragment

class EpisodesSectionFragmentVideoViewModelInvokeInlinedGetViewModelDefaultClosure2x1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
