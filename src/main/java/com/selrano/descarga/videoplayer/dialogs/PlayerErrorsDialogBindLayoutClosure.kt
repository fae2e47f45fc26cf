/*
 * Wraps the playback errors binding's inflate call as a function object taking the inflater, an
 * optional parent and the attach flag, for use wherever a binding factory is expected.
 */
package com.selrano.descarga.videoplayer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.videoplayer.databinding.FragmentPlaybackErrorsDialogBinding

internal object PlayerErrorsDialogBindLayoutClosure : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlaybackErrorsDialogBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentPlaybackErrorsDialogBinding = FragmentPlaybackErrorsDialogBinding.inflate(p1, p2, p3)
}
