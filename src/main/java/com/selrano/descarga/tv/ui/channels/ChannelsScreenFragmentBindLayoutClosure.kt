/*
 * Adapts FragmentChannelsBinding.inflate into a three-argument function, so code expecting an
 * inflater, optional parent and attach flag can create the channels screen binding.
 */
package com.selrano.descarga.tv.ui.channels

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentChannelsBinding

internal object ChannelsScreenFragmentBindLayoutClosure : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentChannelsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentChannelsBinding = FragmentChannelsBinding.inflate(inflater, parent, attachToParent)
}
