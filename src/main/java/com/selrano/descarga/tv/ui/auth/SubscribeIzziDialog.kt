/*
 * Shows a full-screen dialog that offers a subscription button, a plain OK button and a login
 * link, and reports the first and last choices to the SubscriptionListener given in its
 * constructor. onCreateView inflates the binding and fills the title, description and login texts
 * through initViews and setupLinkTextView before returning the root. onStart then stretches the
 * window and makes its background transparent.
 */
package com.selrano.descarga.tv.ui.auth

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrano.descarga.extensions.toColoredHTML
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentSubscribeIzziDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment

class SubscribeIzziDialog(private val listener: SubscriptionListener) : BaseDialogFragment() {

    /**
     * The dialog calls exactly one of these methods, and only for the subscribe or login actions;
     * OK only dismisses.
     */
    interface SubscriptionListener {
        fun subscribeIzzi()

        fun goToLogin()
    }

    /**
     * Null until onCreateView assigns it, and initViews reads it through safe calls, so the
     * assignment must come first.
     */
    private var dialogView: FragmentSubscribeIzziDialogBinding? = null
    private val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubscribeIzziDialogBinding
        get() = FragmentSubscribeIzziDialogBinding::inflate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = bindLayout(inflater, container, false)
        initViews()
        return requireNotNull(dialogView).root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
        // ColorDrawable(0) is fully transparent, so the stretched window shows only the layout's
        // own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initViews() {
        dialogView?.textviewTitle?.text =
            getString(R.string.subscribe_izzi_title).toColoredHTML(requireContext())

        setupLinkTextView()

        dialogView?.okButton?.setOnClickListener {
            dismiss()
        }

        dialogView?.subscribeGooglePlayButton?.setOnClickListener {
            listener.subscribeIzzi()
            dismiss()
        }

        // The bold span runs from 0 to the full label length, so the whole login word is bold;
        // with exclusive-exclusive, text inserted at either edge does not take the style.
        val logInText = SpannableString(getString(R.string.login_btn))
        logInText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            logInText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // expandTemplate puts the bold label in place of the template's ^1 placeholder and keeps
        // its span.
        val text = TextUtils.expandTemplate(
            getString(R.string.already_have_account_login),
            logInText
        )
        dialogView?.loginTextview?.setText(
            text,
            TextView.BufferType.SPANNABLE
        )
        // The whole text view acts as the login target, not only the bold word.
        dialogView?.loginTextview?.setOnClickListener {
            listener.goToLogin()
            dismiss()
        }
    }

    private fun setupLinkTextView() {
        val izziLink = SpannableString(
            getString(R.string.izzi_my_account_link)
        )
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
        // The colour span covers the entire link string, so only that inserted part of the
        // description is coloured.
        izziLink.setSpan(
            ForegroundColorSpan(primaryColor),
            0,
            izziLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The coloured link is substituted for the template's ^1 placeholder, and its span
        // survives the expansion.
        val text = TextUtils.expandTemplate(
            getString(R.string.substribe_izzi_description),
            izziLink
        )
        dialogView?.textviewDescription?.setText(
            text,
            TextView.BufferType.SPANNABLE
        )
    }

    companion object {
        const val TAG = "SubscribeIzziDialog"
    }
}
