/*
 * Wraps the generated binding's inflate call in a single shared function object, so the paywall
 * screen can hand it over wherever a layout-inflating lambda is expected.
 */
package com.selrano.descarga.tv.ui.subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.PaywallFullscreenLayoutBinding

/** Inflates the [PaywallFullscreenLayoutBinding]. */
internal object PaywallFullscreenFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> PaywallFullscreenLayoutBinding {

    /**
     * Passes all three arguments through unchanged to the generated binding.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PaywallFullscreenLayoutBinding =
        PaywallFullscreenLayoutBinding.inflate(inflater, parent, attachToParent)
}
