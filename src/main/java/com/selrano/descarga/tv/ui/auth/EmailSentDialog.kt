/*
 * Shows a dialog saying a link was sent to an email address read from the fragment arguments, with
 * three buttons. Each button dismisses the dialog and passes the choice to the parent fragment.
 * onCreateView inflates the binding, wires the buttons and fills in the message, and onStart sizes
 * the window.
 */
package com.selrano.descarga.tv.ui.auth

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.HtmlCompat
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentForgotPasswordDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

class EmailSentDialog : BaseDialogFragment() {

    // The fragment that shows this dialog is its listener, so a dialog rebuilt from saved state
    // finds it again.
    private val listener: EmailSentListener
        get() = parentFragment as EmailSentListener

    private var dialogView: FragmentForgotPasswordDialogBinding? = null
    private var email: String = ""

    private val bindLayout:
        (LayoutInflater, container: ViewGroup?, Boolean) -> FragmentForgotPasswordDialogBinding
        get() = FragmentForgotPasswordDialogBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogView = bindLayout(inflater, container, false)
        initClickListeners()
        // Missing arguments or a missing key leave the email empty rather than null.
        email = arguments?.getString("email", "").orEmpty()
        // The formatted resource string is parsed as HTML, so markup in it is rendered as styling.
        dialogView?.emailSentTv?.text = HtmlCompat.fromHtml(
            getString(
                R.string.link_sent_to_formatted,
                email
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return requireNotNull(dialogView).root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Full width and wrapped height, with a transparent background so only the inflated
            // layout shows.
            this.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        /**
         * No arguments are set here, so the email stays empty unless the caller adds them.
         */
        fun newInstance(): EmailSentDialog = EmailSentDialog()
        const val TAG = "EmailSentDialog"
    }

    private fun initClickListeners() {
        dialogView?.loginButton?.setOnClickListener {
            dismiss()
            // The listener cast throws if there is no parent fragment or it lacks the interface.
            listener.goToLogin()
        }

        dialogView?.resendButton?.setOnClickListener {
            dismiss()
            // The address shown in the dialog is the one passed on.
            listener.resendEmail(email)
        }

        dialogView?.editButton?.setOnClickListener {
            dismiss()
            listener.editEmail()
        }
    }

    interface EmailSentListener {
        fun editEmail()
        fun goToLogin()
        fun resendEmail(email: String)
    }
}
