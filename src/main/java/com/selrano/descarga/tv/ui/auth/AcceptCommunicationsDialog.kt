/*
 * Asks the user to accept or skip communications, above a terms text built from a string template.
 * Tapping either button calls the matching method on the hosting fragment's listener and then
 * closes the dialog. Cancelling with back or an outside touch is reported as skipping. Instances
 * are built through newInstance so the flag lives in the arguments.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentAcceptCommunicationsDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

/**
 * The fragment that shows this dialog is its listener and the flag is kept in its arguments, so a
 * dialog rebuilt from saved state finds both again. isUserFromMx is not read here.
 */
class AcceptCommunicationsDialog : BaseDialogFragment() {

    /**
     * The cast runs on every access. The dialog must be shown from a fragment's
     * childFragmentManager, and that fragment must implement the interface; otherwise the first
     * click or cancel throws.
     */
    private val listener: AcceptCommunicationsListener
        get() = parentFragment as AcceptCommunicationsListener
    private val isUserFromMx: Boolean
        get() = requireArguments().getBoolean(IS_USER_FROM_MX)

    /**
     * This binding stays null until onCreateView inflates it, which is why each use goes through a
     * safe call.
     */
    private var dialogView: FragmentAcceptCommunicationsDialogBinding? = null

    interface AcceptCommunicationsListener {
        fun acceptCommunications()
        fun omitCommunications()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogView = FragmentAcceptCommunicationsDialogBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the listeners find non-null buttons here.
        initClickListeners()
        val companyName = R.string.terms_company
        dialogView?.let {
            // expandTemplate puts the company name in place of ^1 and the privacy text in place of
            // ^2 in the message.
            it.termsDescriptionText.text = TextUtils.expandTemplate(
                getString(R.string.accept_welcome_message),
                getString(companyName),
                getString(R.string.privacy)
            )
        }

        return dialogView?.root
    }

    private fun initClickListeners() {
        dialogView?.acceptButton?.setOnClickListener {
            listener.acceptCommunications()
            // dismiss() does not trigger onCancel, so the listener gets only one callback per
            // choice.
            dismiss()
        }
        dialogView?.omitButton?.setOnClickListener {
            listener.omitCommunications()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Leaving the dialog without choosing counts as skipping communications.
        listener.omitCommunications()
        super.onCancel(dialog)
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The window exists only after super.onStart(), so the size and background are set here.
        // Full width and content height, with a transparent background, let the layout's own
        // background show instead of the default dialog frame.
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        const val TAG = "AcceptCommunicationsDialog"
        private const val IS_USER_FROM_MX = "isUserFromMx"

        fun newInstance(
            isUserFromMx: Boolean
        ): AcceptCommunicationsDialog {
            return AcceptCommunicationsDialog().apply {
                // The flag is kept in the arguments because arguments survive when the dialog is
                // recreated.
                arguments = Bundle().apply { putBoolean(IS_USER_FROM_MX, isUserFromMx) }
            }
        }
    }
}
