/*
 * Shows a terms dialog whose accept and cancel buttons dismiss it and then report the choice to
 * the parent fragment through TermsAndConditionsListener. newInstance stores the flag in the
 * arguments. onCreateView inflates the binding and wires the clicks, the focus behaviour and the
 * texts. onStart gives the window full width, content height and a transparent background. The
 * footer text is rendered from HTML and gets a bordered background only while it has focus.
 */
package com.selrano.descarga.tv.ui.auth

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentTermsAndConditionsDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

class TermsAndConditionsDialog : BaseDialogFragment() {

    // The fragment that shows this dialog is its listener and the flag is kept in its arguments,
    // so a dialog rebuilt from saved state finds both again.
    private val listener: TermsAndConditionsListener
        get() = parentFragment as TermsAndConditionsListener
    private val isUserFromMX: Boolean
        get() = requireArguments().getBoolean(IS_USER_FROM_MX)

    /**
     * Null until onCreateView assigns it, and both init methods read it through safe calls, so
     * they must run after that assignment.
     */
    private var dialogView: FragmentTermsAndConditionsDialogBinding? = null
    private val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTermsAndConditionsDialogBinding
        get() = FragmentTermsAndConditionsDialogBinding::inflate

    interface TermsAndConditionsListener {
        fun acceptTerms()

        fun denyTerms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = bindLayout(inflater, container, false)
        initClickListeners()
        initFocusListeners()
        return requireNotNull(dialogView).root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT lets the dialog be only as tall as its content, centred by the window,
        // unlike the full-height subscribe dialog.
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initClickListeners() {
        dialogView?.acceptTermsButton?.setOnClickListener {
            // dismiss runs before the callback, and parentFragment is read at click time. The
            // parent must implement the listener, or the cast throws ClassCastException.
            dismiss()
            listener.acceptTerms()
        }

        dialogView?.cancelButton?.setOnClickListener {
            dismiss()
            listener.denyTerms()
        }
    }

    /**
     * Besides the focus handling, this fills the footer from HTML in legacy mode and builds the
     * description from a template.
     */
    private fun initFocusListeners() {
        val view = dialogView?.termsFooterText
        view?.let { textView ->
            textView.text = HtmlCompat.fromHtml(
                getString(R.string.terms_foot_note),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Swapping the background marks the focused footer with a border. Setting it to null
            // on focus loss removes any background entirely.
            view.setOnFocusChangeListener { _, hasFocus ->
                val resources = requireContext().resources
                if (hasFocus) {
                    // A null theme means the drawable is resolved without theme attributes.
                    dialogView?.termsFooterText?.background = ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_border_input_primary,
                        null
                    )
                } else {
                    dialogView?.termsFooterText?.background = null
                }
            }
        }

        val termsCompany = R.string.terms_company
        // expandTemplate fills ^1, ^2 and ^3 with the terms, company and privacy strings in that
        // order.
        dialogView?.termsDescriptionText?.let { textView ->
            textView.text = TextUtils.expandTemplate(
                getString(R.string.accept_terms_and_privacy),
                getString(R.string.terms),
                getString(termsCompany),
                getString(R.string.privacy)
            )
        }
    }

    companion object {
        const val TAG = "TermsAndConditionsDialog"
        private const val IS_USER_FROM_MX = "isUserFromMX"

        /**
         * Create the dialog only through this factory, so the flag reaches the arguments that
         * isUserFromMX reads. With no arguments set, requireArguments would throw.
         */
        fun newInstance(
            isUserFromMX: Boolean
        ) = TermsAndConditionsDialog().apply {
            arguments = Bundle().apply { putBoolean(IS_USER_FROM_MX, isUserFromMX) }
        }
    }
}
