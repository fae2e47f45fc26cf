/*
 * Wraps the generated binding's three-argument inflate call in a Function3 object, so the fragment
 * can pass it wherever a layout-binding function is expected.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentWhosWatchingScreenBinding

internal object WhosWatchingScreenFragmentBindLayoutClosure: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWhosWatchingScreenBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentWhosWatchingScreenBinding =
        FragmentWhosWatchingScreenBinding.inflate(inflater, parent, attachToParent)
}
