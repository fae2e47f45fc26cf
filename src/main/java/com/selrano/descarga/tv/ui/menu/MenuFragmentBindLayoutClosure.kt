/*
 * Wraps the generated view-binding inflater in a function object, so the menu layout can be
 * inflated through a plain three-argument function.
 */
package com.selrano.descarga.tv.ui.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentMenuBinding

/**
 * Holds no state, so one shared instance serves every caller.
 */
internal object MenuFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMenuBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentMenuBinding = FragmentMenuBinding.inflate(inflater, parent, attachToParent)
}
