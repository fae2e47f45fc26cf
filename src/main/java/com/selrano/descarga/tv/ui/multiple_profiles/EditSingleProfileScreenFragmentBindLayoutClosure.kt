package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentEditSingleProfileScreenBinding
import kotlin.jvm.functions.Function3

/**
 * Function reference to `FragmentEditSingleProfileScreenBinding.inflate`, used to inflate the
 * binding of the edit single profile screen.
 */
internal object EditSingleProfileScreenFragmentBindLayoutClosure :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditSingleProfileScreenBinding> {
    /**
     * Forwards all three arguments unchanged to the generated inflate.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEditSingleProfileScreenBinding = FragmentEditSingleProfileScreenBinding.inflate(inflater, parent, attachToParent)
}
