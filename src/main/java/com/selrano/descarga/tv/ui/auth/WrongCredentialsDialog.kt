/*
 * Shows a full-width dialog on a transparent window whose forgot-password button takes focus;
 * pressing it dismisses the dialog and then calls forgotPwd on the parent fragment. onCreateView
 * inflates the binding and wires the click before returning the root.
 */
package com.selrano.descarga.tv.ui.auth

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selrano.descarga.tv.databinding.FragmentWrongCredentialsBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

import kotlin.jvm.functions.Function3

/**
 * The listener is the fragment that shows this dialog, so a dialog rebuilt from saved state through
 * the framework's no-argument path finds it again.
 */
class WrongCredentialsDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "WrongCredentialsDialog"
    }

    private val bindLayout: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWrongCredentialsBinding>
        get() = WrongCredentialsBindLayout
    private var dialogView: FragmentWrongCredentialsBinding? = null
    /**
     * Precondition: the parent fragment implements WrongCredentialsListener. It is looked up again
     * on each click and never stored.
     */
    private val listener: WrongCredentialsListener
        get() = parentFragment as WrongCredentialsListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = bindLayout(inflater, container, false)
        initClickListeners()
        return requireNotNull(dialogView).root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, once the dialog window exists, and again each time the dialog
        // starts.
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialogView?.forgotPasswordButton?.requestFocus()
    }

    private fun initClickListeners() {
        dialogView?.forgotPasswordButton?.setOnClickListener {
            // The dialog is dismissed before the parent is told.
            dismiss()
            listener.forgotPwd()
        }
    }

    interface WrongCredentialsListener {
        fun forgotPwd()
    }
}
