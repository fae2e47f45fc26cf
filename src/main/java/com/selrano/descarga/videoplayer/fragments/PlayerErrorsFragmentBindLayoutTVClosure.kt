/*
 * Same shape as the phone inflater, but it produces the TV variant of the playback error binding,
 * so callers pick a layout by choosing which object to pass.
 */
package com.selrano.descarga.videoplayer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.videoplayer.databinding.FragmentPlaybackErrorTvBinding

internal object PlayerErrorsFragmentBindLayoutTVClosure :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaybackErrorTvBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPlaybackErrorTvBinding =
        FragmentPlaybackErrorTvBinding.inflate(inflater, container, attachToRoot)
}
