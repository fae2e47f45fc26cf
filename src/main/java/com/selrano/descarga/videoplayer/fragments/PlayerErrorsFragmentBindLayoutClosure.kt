/*
 * Supplies a reusable function object that inflates the playback error layout through its
 * generated view binding, passing the inflater, optional parent and attach flag straight to
 * inflate.
 */
package com.selrano.descarga.videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.videoplayer.databinding.FragmentPlaybackErrorBinding

internal object PlayerErrorsFragmentBindLayoutClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaybackErrorBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPlaybackErrorBinding =
        FragmentPlaybackErrorBinding.inflate(inflater, container, attachToRoot)
}
