/*
 * Creates the profiles screen's view binding by forwarding the inflater, optional parent and
 * attach flag unchanged to FragmentProfilesScreenBinding.inflate.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentProfilesScreenBinding

internal object ProfilesScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfilesScreenBinding> {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): FragmentProfilesScreenBinding = FragmentProfilesScreenBinding.inflate(p0, p1, p2)
}
