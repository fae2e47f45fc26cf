/*
 * Wraps the generated FragmentEmailLoginScreenBinding.inflate call in a three-argument function
 * object, so code expecting an (inflater, parent, attach) function can build the email login
 * screen's binding.
 */
package com.selrano.descarga.tv.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentEmailLoginScreenBinding

internal object EmailLoginScreenFragmentBindLayoutClosure : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> FragmentEmailLoginScreenBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentEmailLoginScreenBinding = FragmentEmailLoginScreenBinding.inflate(inflater, parent, attachToParent)
}
