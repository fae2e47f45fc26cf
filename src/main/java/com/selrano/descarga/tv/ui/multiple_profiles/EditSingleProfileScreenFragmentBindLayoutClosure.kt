package com.selrano.descarga.tv.ui.multiple_profiles

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentEditSingleProfileScreenBinding
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `FragmentEditSingleProfileScreenBinding.inflate`, used to inflate the
 * binding of the edit single profile screen.
 */
internal object EditSingleProfileScreenFragmentBindLayoutClosure :
    FunctionReferenceImpl(
        3,
        FragmentEditSingleProfileScreenBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/selrano/descarga/tv/databinding/FragmentEditSingleProfileScreenBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditSingleProfileScreenBinding> {
    /**
     * Forwards all three arguments unchanged to the generated inflate. The arity of 3 passed to
     * the reference base must keep matching this signature and the JVM descriptor string, or
     * reflective use of the reference will disagree with the call.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentEditSingleProfileScreenBinding = FragmentEditSingleProfileScreenBinding.inflate(inflater, parent, attachToParent)
}
