/*
 * Supplies the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.selrano.descarga.tv.ui.channels

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class ChannelsScreenFragmentSpecialInlinedActivityViewModelDefaultClosure(private val fragment: Fragment): Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
