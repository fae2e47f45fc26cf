/*
 * Hands back the fragment it was constructed with, unchanged, on every invocation.
 */
package com.selrano.descarga.tv.ui.details

import androidx.fragment.app.Fragment

class MatchDetailsScreenFragmentSpecialInlinedViewModelDefaultClosure(
    private val thisViewModel: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModel
    }
}
