/*
 * Wraps the generated binding's static inflate call as a three-argument function object, so the
 * fragment can build its FragmentLoginOptionsScreenBinding through a generic inflater function.
 */
package com.selrano.descarga.tv.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentLoginOptionsScreenBinding

internal object LoginOptionsScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLoginOptionsScreenBinding> {
    /**
     * All three arguments pass through unchanged, and attach decides whether the inflated root is
     * added to parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentLoginOptionsScreenBinding =
        FragmentLoginOptionsScreenBinding.inflate(
            inflater,
            parent,
            attach
        )
}
