/*
 * Returns the fragment it was built with on every call, creating nothing.
 */
package com.selrano.descarga.tv.ui.search

import androidx.fragment.app.Fragment

internal class SearchScreenFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
