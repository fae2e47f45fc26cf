package com.selrano.descarga.tv.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentDevToolsScreenBinding

/**
 * Inflates the dev tools screen's binding, as the base fragment's layout factory.
 */
internal object DevToolsScreenFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentDevToolsScreenBinding {
    /**
     * attachToParent is passed through unchanged, so the caller decides whether the inflated root
     * joins parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDevToolsScreenBinding =
        FragmentDevToolsScreenBinding.inflate(inflater, parent, attachToParent)
}
