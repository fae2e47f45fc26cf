/*
 * Provides the registration screen's view-binding inflation as a plain three-argument function, so
 * code expecting an inflater, optional parent and attach flag can build this screen's binding.
 */
package com.selrano.descarga.tv.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentRegistrationScreenBinding

internal object RegistrationScreenFragmentBindLayoutClosure : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> FragmentRegistrationScreenBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentRegistrationScreenBinding {
        // Delegates to the binding's inflate with all three arguments passed through unchanged.
        return FragmentRegistrationScreenBinding.inflate(inflater, parent, attachToParent)
    }
}
