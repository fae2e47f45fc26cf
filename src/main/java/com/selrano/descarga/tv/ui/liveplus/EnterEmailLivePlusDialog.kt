/*
 * A full-screen, frameless, transparent dialog that asks for an email before live playback. It
 * fills its title, placeholder, description, opt-in label and button texts from the
 * activity-scoped LivePlusViewModel's liveControlDto. onCreateView records a landing event,
 * inflates the binding, fills the views and then wires the listeners; if liveControlDto is null
 * the dialog dismisses itself. On submit the email is checked through UserViewModel. A failure
 * shows an inline error through InputErrorDelegate, while success reports through SegmentHelper,
 * publishes the email as a fragment result, sets the Started playback state and dismisses.
 */
package com.selrano.descarga.tv.ui.liveplus

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import com.selrano.descarga.extensions.setupColoredText
import com.selrano.descarga.extensions.setupTypefaceString
import com.selrano.descarga.helpers.segment.SegmentHelper
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentEnterEmailLivePlusDialogBinding
import com.selrano.descarga.ui.views.base.BaseDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EnterEmailLivePlusDialog: BaseDialogFragment() {

    /**
     * Both view models are scoped to the activity, so the dto read here and the state set on
     * submit are shared with the activity and its other fragments.
     */
    private val livePlusViewModel: LivePlusViewModel by activityViewModel()
    private val userViewModel: UserViewModel by activityViewModel()
    private val inputErrorDelegate: InputErrorDelegate by inject()

    private val segmentHelper: SegmentHelper by inject()

    /**
     * Set in onCreateView; views are reached through safe calls, so the listeners do nothing
     * harmful if the binding is null.
     */
    var dialogView: FragmentEnterEmailLivePlusDialogBinding? = null
    /**
     * Returns the generated inflate reference, so bindLayout(inflater, container, false) inflates
     * without attaching to the container and leaves attachment to the dialog.
     */
    private val bindLayout: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> FragmentEnterEmailLivePlusDialogBinding
        get() = FragmentEnterEmailLivePlusDialogBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME, the no-title feature in onCreateDialog and the transparent background in
        // onStart together let the layout draw across the whole screen.
        setStyle(STYLE_NO_FRAME, R.style.EmailLivePlusDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Size is applied in onStart because the dialog's window exists by then; MATCH_PARENT
            // in both directions makes it fill the screen.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs every time the view is created, including recreation after a configuration change.
        segmentHelper.userLandedOnLivePlusEmailCapture()
        dialogView = bindLayout(inflater, container, false)
        initViews()
        initListeners()

        return requireNotNull(dialogView).root
    }

    private fun initViews() {

        livePlusViewModel.liveControlDto?.let { liveControlDto ->
            val titleFirstPart = liveControlDto.copy?.formHeader?.firstOrNull()?.text  ?: ""
            // Missing header entries fall back to empty strings; for example, a one-element
            // formHeader gives a second part of "".
            val titleSecondPart = liveControlDto.copy?.formHeader?.getOrNull(1)?.text ?: ""
            dialogView?.textviewTitle?.setupColoredText(titleFirstPart, titleSecondPart)
            dialogView?.emailEdittext?.hint = liveControlDto.copy?.formEmailPlaceholder

            val descriptionStringBuilder = SpannableStringBuilder();
            // Each lead segment is styled on its own and appended in order, so the description
            // keeps the sequence with per-segment typefaces.
            liveControlDto.copy?.formLead?.forEach { formLeadDto ->
                descriptionStringBuilder.append(setupTypefaceString(context, formLeadDto.text, formLeadDto.styles))
            }
            dialogView?.textviewDescription?.text = descriptionStringBuilder

            // Only the first opt-in label entry is shown; if it is null, the text view shows
            // nothing.
            val privacyTextDescription  = liveControlDto.copy?.formOptInLabel?.firstOrNull()?.text
            dialogView?.textviewPrivacyPolicy?.text = privacyTextDescription

            dialogView?.watchNowButton?.text = liveControlDto.copy?.formSubmitCta

            dialogView?.backButton?.text = liveControlDto.copy?.formCancelCta
        } ?: run {
            // With no dto there is nothing to display, so the dialog closes during onCreateView.
            dismiss()
        }
    }

    private fun initListeners() {
        dialogView?.watchNowButton?.setOnClickListener { view ->
            val emailEditText = dialogView?.emailEdittext ?: return@setOnClickListener
            val emailInputLayout = dialogView?.emailInputLayout ?: return@setOnClickListener

            val enteredEmail = dialogView?.emailEdittext?.text.toString()

            // On invalid input, the error text comes from the error type that UserViewModel
            // assigns to the entered text, and the click returns without any result or state
            // change.
            if (!userViewModel.validateEmail(enteredEmail)) {
                inputErrorDelegate.setInputError(
                    resources = resources,
                    editText = emailEditText,
                    editTextLayout = emailInputLayout,
                    actionView = view,
                    error = inputErrorDelegate.getErrorString(
                        resources = resources,
                        errorType = userViewModel.getErrorType(
                            enteredEmail,
                            ErrorResolver.UserInputType.Email
                        )
                    ),
                    userInputType = ErrorResolver.UserInputType.Email,
                    mayModifyNextFocus = { hasBeenSet ->
                        if(hasBeenSet) {
                            // While an error is shown, focus from the field down and from the back
                            // button up both go to the submit button; otherwise the field and back
                            // button link directly.
                            dialogView?.emailEdittext?.nextFocusDownId = R.id.watch_now_button
                            dialogView?.backButton?.nextFocusUpId = R.id.watch_now_button

                        } else {
                            dialogView?.emailEdittext?.nextFocusDownId = R.id.back_button
                            dialogView?.backButton?.nextFocusUpId = R.id.email_edittext
                        }
                    }
                )
                return@setOnClickListener
            }

            segmentHelper.userEmailCaptureSuccessLivePlus()
            segmentHelper.marketingEmailSubmitted(enteredEmail, livePlusViewModel.selectedLiveSportsEvent?.playbackData?.trackingMetadata?.analyticsMetadata)

            val bundle = bundleOf(
                BUNDLE_KEY_EMAIL to enteredEmail
            )
            // Listeners on REQUEST_KEY receive the email under BUNDLE_KEY_EMAIL; it is sent before
            // dismiss, while the fragment is still attached.
            setFragmentResult(REQUEST_KEY, bundle)

            livePlusViewModel.setState(LivePlusContract.LivePlusPlaybackState.Started)
            dismiss()
        }

        dialogView?.backButton?.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, whether by submit, back or a missing dto; it clears only the
        // "CONTINUE_SUBSCRIPTION" key, so the REQUEST_KEY result stays in place.
        clearFragmentResult("CONTINUE_SUBSCRIPTION")
    }

    companion object {
        const val TAG = "ENTER_EMAIL_LIVE_PLUS_DIALOG"
        /**
         * REQUEST_KEY and BUNDLE_KEY_EMAIL form the result contract that listeners use to read the
         * entered email.
         */
        const val REQUEST_KEY = "ENTER_EMAIL"
        const val BUNDLE_KEY_EMAIL = "entered_key"

        /**
         * Takes no arguments because all content comes from the shared view model.
         */
        fun newInstance() = EnterEmailLivePlusDialog()
    }
}
