/*
 * Returns the fragment's host activity on demand; requireActivity throws IllegalStateException if
 * the fragment is not attached.
 */
package com.selrano.descarga.tv.ui.channels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class ChannelsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure3(private val fragment: Fragment): Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
