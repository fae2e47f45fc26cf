/*
 * Wraps the update dialog's view-binding inflation in a reusable function object that passes the
 * inflater, the optional parent and the attach flag straight to the generated inflate call.
 */
package com.selrano.descarga.tv.ui.update

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrano.descarga.tv.databinding.FragmentUpdateDialogBinding

internal object AppUpdateDialogBindLayoutClosure : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentUpdateDialogBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentUpdateDialogBinding {
        return FragmentUpdateDialogBinding.inflate(inflater, parent, attachToParent)
    }
}
