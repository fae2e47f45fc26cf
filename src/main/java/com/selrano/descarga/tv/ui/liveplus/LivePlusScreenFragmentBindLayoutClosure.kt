package com.selrano.descarga.tv.ui.liveplus

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentLiveplusScreenBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the generated binding's three-argument inflate, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
internal object LivePlusScreenFragmentBindLayoutClosure :
    FunctionReferenceImpl(
        3,
        FragmentLiveplusScreenBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/selrano/descarga/tv/databinding/FragmentLiveplusScreenBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentLiveplusScreenBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLiveplusScreenBinding {
        return FragmentLiveplusScreenBinding.inflate(inflater, parent, attachToParent)
    }

}
