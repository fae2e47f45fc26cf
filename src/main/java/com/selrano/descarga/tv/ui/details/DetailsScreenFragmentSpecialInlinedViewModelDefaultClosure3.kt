/*
 * Returns the given fragment unchanged on each call, as a fragment producer.
 */
package com.selrano.descarga.tv.ui.details

import androidx.fragment.app.Fragment

class DetailsScreenFragmentSpecialInlinedViewModelDefaultClosure3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
