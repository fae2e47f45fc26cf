/*
 * Shows a full-screen disclaimer before profiles are set up; the title and body may come from
 * experiment values, with bundled strings as a fallback. onCreateView inflates the binding and
 * wires the single button, which logs a click event and dismisses without posting any result.
 * onViewCreated logs the landing event, then fills the title and body. The body is a template
 * whose placeholders are filled with styled link text. Experiment links are used only when the
 * experiment copy exists and expands without error; otherwise the bundled message gets one bundled
 * link.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrano.descarga.extensions.toSpannableString
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentCreateProfilesDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject

class CreateProfilesDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "CreateProfilesDialog"

        fun newInstance() = CreateProfilesDialog()
    }

    /**
     * Set in onCreateView; the later safe calls skip their work while it is null.
     */
    private var dialogView: FragmentCreateProfilesDialogBinding? = null
    private val segmentHelper: SegmentHelper by inject()

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogView = FragmentCreateProfilesDialogBinding.inflate(inflater, container, false)
        initClickListeners()
        // The binding was just assigned, so requireNotNull only narrows the nullable type here.
        return requireNotNull(dialogView).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        segmentHelper.userLandedOnMultipleProfilesDisclaimerDialog()

        // This bundled link fills the bundled message in both fallback paths below.
        val linkTextNormal = getString(R.string.dialog_create_profiles_text_link)
        // Links are only styled here; clicking them does nothing
        val textClickCallback: (View) -> Unit = {
        }
        // Uses the same styling arguments as the experiment links, so both paths look alike.
        val linkSpannableNormal = linkTextNormal.toSpannableString(
            requireContext(),
            false,
            true,
            textClickCallback
        )

        dialogView?.titleText?.apply {
            // A non-null experiment title wins; a null one falls back to the bundled title.
            text = experimentsGateHelper.findValueForProfileLegalModalTitle()
                ?: getString(R.string.dialog_create_profiles_title)
        }

        dialogView?.descriptionText?.apply {
            val copyString = experimentsGateHelper.findValueForProfileLegalModalCopy()

            text = if(copyString != null) {
                val spannableArgs: MutableList<SpannableString> = mutableListOf()
                // Only link maps with a "text" entry add an argument, kept in list order; a null
                // list adds none. Links [{text=A}, {no text}, {text=B}] give ^1=A and ^2=B.
                experimentsGateHelper.findValueForProfileLegalModalLinks()?.forEach {
                    it["text"]?.let { linkText ->
                        val linkSpannable = linkText.toSpannableString(
                            requireContext(),
                            false,
                            true,
                            textClickCallback
                        )

                        spannableArgs.add(linkSpannable)
                    }
                }

                // expandTemplate fills ^1, ^2… in order with the styled links, keeping their
                // spans; a placeholder beyond the number of links makes it throw, and then the
                // bundled message is used instead.
                try {
                    TextUtils.expandTemplate(copyString, *spannableArgs.toTypedArray())
                } catch (e: IllegalArgumentException) {
                    null
                } ?: TextUtils.expandTemplate(getString(R.string.dialog_create_profiles_message),linkSpannableNormal)
            } else {
                // When there is no experiment copy, the bundled message is filled with the bundled
                // link, the same as the fallback after a failed expansion.
                TextUtils.expandTemplate(getString(R.string.dialog_create_profiles_message), linkSpannableNormal)
            }
        }
    }

    private fun initClickListeners() {
        dialogView?.setupButton?.apply {
            setOnClickListener {
                // Logs the button's current text as the interaction label.
                segmentHelper.sendProfileManagementUserInteractedEvent(dialogView?.setupButton?.text.toString())
                // Dismisses only; this dialog sets no fragment result.
                dismiss()
            }
        }
    }

}
