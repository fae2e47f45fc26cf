/*
 * Produces the fragment's host activity each time it is invoked, and throws IllegalStateException
 * through requireActivity if no activity is attached.
 */
package com.selrano.descarga.tv.ui.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class LoginOptionsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(private val fragment: Fragment) :
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
