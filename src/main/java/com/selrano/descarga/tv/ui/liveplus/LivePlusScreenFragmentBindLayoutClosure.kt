/*
 * Supplies the live-plus screen's view-binding factory as a three-argument function object that
 * inflates the layout from an inflater, an optional parent and an attach flag.
 */
package com.selrano.descarga.tv.ui.liveplus

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentLiveplusScreenBinding


internal object LivePlusScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLiveplusScreenBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveplusScreenBinding {
        return FragmentLiveplusScreenBinding.inflate(inflater, parent, attachToParent)
    }

}
