/*
 * Returns the captured fragment unchanged on every call, serving as a lazy producer of that
 * fragment.
 */
package com.selrano.descarga.tv.ui.channels

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChannelsScreenFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment): Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
