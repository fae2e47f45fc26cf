/*
 * Wraps the generated player binding's inflate call as a three-argument function value, so the
 * player layout can be inflated from an inflater, an optional parent and an attach flag.
 */
package com.selrano.descarga.tv.ui.player

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentTvPlayerBinding

internal object PlayerFragmentBindLayoutClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTvPlayerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTvPlayerBinding {
        return FragmentTvPlayerBinding.inflate(inflater, parent, attachToParent)
    }
}
