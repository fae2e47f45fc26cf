/*
 * Screen where a user asks for a password-reset email by entering an address. prepareView fills
 * the field from the fragment arguments and wires the input field and both buttons, then collects
 * ForgotPasswordState from userViewModel. A valid address sent with the continue button becomes a
 * ForgotPassword event, and the Loading, Success and error states that follow drive the progress
 * bar, the EmailSentDialog and the inline field error. The dialog's callbacks all go through
 * clearDialog, which dismisses the dialog, drops it and puts the state back to Idle.
 */
package com.selrano.descarga.tv.ui.auth

import org.koin.android.ext.android.inject
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.extensions.collectAtStart
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import com.selrano.descarga.tv.R
import com.selrano.descarga.tv.databinding.FragmentForgotPasswordBinding
import com.selrano.descarga.ui.views.base.BaseAuthScreenFragment
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat

class ForgotPasswordScreenFragment : BaseAuthScreenFragment<FragmentForgotPasswordBinding>(),
    EmailSentDialog.EmailSentListener {

    /**
     * Updated untrimmed by afterTextChanged on each edit and trimmed by the continue click;
     * Success hands it to the dialog.
     */
    private var email = ""
    /**
     * Kept so clearDialog can dismiss the dialog; null whenever no dialog has been created since
     * the last clear.
     */
    private var emailSentDialog: EmailSentDialog? = null

    private val inputErrorDelegate: InputErrorDelegate by inject()

    override val bindLayout: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding get() =
        FragmentForgotPasswordBinding::inflate

    override fun prepareView(savedInstanceState: Bundle?) {
        segmentHelper.userLandedOnForgotPassword()
        // No arguments or no EMAIL key leaves the field empty; the watcher is added only
        // afterwards, so this text does not reach email.
        binding.emailEdittext.setText(arguments?.getString(EMAIL) ?: "")
        initEmailInputField()
        initContinueButton()
        initRememberedPasswordButton()
        // React to the forgot-password request states
        collectAtStart<UserContract.ForgotPasswordState>(userViewModel) {
            when (it) {
                // clearDialog returns the flow to this state, so nothing is shown.
                UserContract.ForgotPasswordState.Idle -> {}

                is UserContract.ForgotPasswordState.Success -> {
                    showLoadingState(loading = false)
                    // A fresh dialog is made on each Success, and the address goes to it through
                    // its arguments under the EMAIL key.
                    emailSentDialog = EmailSentDialog.newInstance()
                    val bundle = Bundle()
                    bundle.putString(EMAIL, email)
                    emailSentDialog?.let { dialog ->
                        dialog.arguments = bundle
                        dialog.show(childFragmentManager, "EmailSentDialog")
                    }
                }
                is UserContract.ForgotPasswordState.Loading -> {
                    showLoadingState(loading = true)
                }

                is UserContract.ForgotPasswordState.ForgotPasswordError -> {
                    showLoadingState(loading = false)
                    // The message is always the generic error, whatever made the request fail.
                    inputErrorDelegate.setInputError(
                        resources = resources,
                        editText = binding.emailEdittext,
                        editTextLayout = binding.forgotPasswordEmailLayout,
                        actionView = binding.continueButton,
                        error = inputErrorDelegate.getErrorString(
                            resources, ErrorResolver.ErrorType.GenericError
                        ),
                        userInputType = ErrorResolver.UserInputType.Email,
                        mayModifyNextFocus = {}
                    )
                    // Moving focus down from the email layout then goes to the remembered-password
                    // button.
                    binding.forgotPasswordEmailLayout.nextFocusDownId = R.id.remembered_password_button
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so focus lands on the email field each time the screen returns.
        binding.emailEdittext.requestFocus()
    }

    private fun initRememberedPasswordButton() {
        binding.rememberedPasswordButton.setOnClickListener {
            userViewModel.setState(UserContract.LoginScreenState.EmailLogin)
        }
    }

    private fun initContinueButton() {
        binding.continueButton.setOnClickListener {
            // Text that trims to empty, such as "   ", is ignored: no error is shown and no
            // request is sent.
            email = binding.emailEdittext.text.toString().trim()
            if (email.isNotEmpty()) {
                // Only a failed check shows an error here, with its text picked by getErrorType; a
                // passing address goes on as the event that feeds the state collector above.
                if (!userViewModel.validateEmail(email)) {
                    inputErrorDelegate.setInputError(
                        resources = resources,
                        editText = binding.emailEdittext,
                        editTextLayout = binding.forgotPasswordEmailLayout,
                        actionView = it,
                        error = inputErrorDelegate.getErrorString(
                            resources, userViewModel.getErrorType(email, ErrorResolver.UserInputType.Email)
                        ),
                        userInputType = ErrorResolver.UserInputType.Email,
                        mayModifyNextFocus = {}
                    )
                    binding.forgotPasswordEmailLayout.nextFocusDownId = R.id.remembered_password_button
                } else {
                    userViewModel.setEvent(UserContract.Event.ForgotPassword(email))
                }
            }
        }
    }

    private fun initEmailInputField() {
        binding.emailEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit removes an error set by setInputError.
                binding.forgotPasswordEmailLayout.error = null
                binding.forgotPasswordEmailLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
            }
        })

        // An unfocused field gets a white border when it holds text and a gray one when it is
        // empty; a focused field gets the primary border. The cast assumes this listener is
        // attached only to an EditText.
        binding.emailEdittext.setOnFocusChangeListener { view, focus ->
            val editText: EditText = view as EditText
            if (focus) {
                ViewCompat.setBackground(
                    editText,
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_border_input_primary, null)
                )
            } else {
                if (editText.text?.isNotEmpty() == true) {
                    ViewCompat.setBackground(
                        editText,
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_border_input_white, null)
                    )
                } else {
                    ViewCompat.setBackground(
                        editText,
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_border_input_gray, null)
                    )
                }
            }
        }
    }

    override fun getFragmentFingerprint(): FragmentFingerprint {
        return FragmentFingerprint(fragmentClassName = "ForgotPasswordScreenFragment")
    }

    companion object {
        private const val EMAIL = "email"
    }

    /**
     * Clears the dialog and Success state first, then requests again with the address the dialog
     * gives back; the snackbar shows at once, before any result arrives.
     */
    override fun resendEmail(email: String) {
        clearDialog()
        userViewModel.setEvent(UserContract.Event.ForgotPassword(email))
        showSnackbar(message = getString(R.string.email_resent), isError = false)
    }

    private fun showLoadingState(loading: Boolean = false) {
        binding.progressBarView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Closes the dialog and switches the login screen state to email login, the same state the
     * remembered-password button sets.
     */
    override fun goToLogin() {
        clearDialog()
        userViewModel.setState(UserContract.LoginScreenState.EmailLogin)
    }

    /**
     * Only closes the dialog, leaving the field as it was for editing.
     */
    override fun editEmail() {
        clearDialog()
    }

    private fun clearDialog() {
        // dismiss is called only while the dialog is visible; the reference is cleared either way.
        emailSentDialog?.run {
            if (isVisible) {
                dismiss()
            }
        }
        emailSentDialog = null
        // Leaves the state at Idle instead of Success once the dialog is gone.
        userViewModel.setState(UserContract.ForgotPasswordState.Idle)
    }

    override fun onDestroyView() {
        // Clears the dialog and state before the base class tears the view down.
        clearDialog()
        super.onDestroyView()
    }
}
