/*
 * Gives back the same captured fragment on each invoke, as a deferred producer of it.
 */
package com.selrano.descarga.tv.ui.channels

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChannelsScreenFragmentSpecialInlinedViewModelDefaultClosure3(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
