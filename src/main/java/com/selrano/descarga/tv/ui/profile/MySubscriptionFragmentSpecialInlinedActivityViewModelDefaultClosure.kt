/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached to one.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class MySubscriptionFragmentSpecialInlinedActivityViewModelDefaultClosure(private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
