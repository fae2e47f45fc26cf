/*
 * Wraps FragmentMainScreenBinding.inflate as a three-argument function object, so code that
 * expects an inflater, parent and attach flag can create this binding.
 */
package com.selrano.descarga.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentMainScreenBinding

internal object MainScreenFragmentBindLayoutClosure : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMainScreenBinding> {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentMainScreenBinding {
        // All three arguments are passed through unchanged, including a null parent.
        return FragmentMainScreenBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }
}
