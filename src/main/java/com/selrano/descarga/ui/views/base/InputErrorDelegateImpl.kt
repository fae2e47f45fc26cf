package com.selrano.descarga.ui.views.base

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.presentation.ErrorResolver
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import com.selrano.descarga.tv.R

/**
 * [InputErrorDelegate] on a Material text layout: the error stays until the text changes. The
 * password-format text follows the reduced account-id rules when that feature gate is on.
 */
class InputErrorDelegateImpl(
    private val featureHelperDelegate: FeatureHelperDelegate
) : InputErrorDelegate {

    override fun setInputError(
        resources: Resources,
        editText: EditText,
        editTextLayout: TextInputLayout,
        actionView: View,
        error: String,
        userInputType: ErrorResolver.UserInputType,
        mayModifyNextFocus: (Boolean) -> Unit
    ) {
        editTextLayout.error = error
        // The callers read the flag as "the action is enabled": not while the error shows.
        mayModifyNextFocus(false)
        // The action that found the error keeps focus, so the remote does not land on the field
        // and hide the message under the keyboard.
        actionView.requestFocus()
        // The flag makes this watcher act only once: after the first text change it stays attached
        // but does nothing, so it cannot clear an error a later call sets.
        var watching = true
        editText.doAfterTextChanged {
            if (watching) {
                watching = false
                editTextLayout.error = null
                mayModifyNextFocus(true)
            }
        }
    }

    /**
     * The when has no else branch, so a new ErrorType must be mapped here before it compiles.
     */
    override fun getErrorString(resources: Resources, errorType: ErrorResolver.ErrorType): String =
        resources.getString(
            when (errorType) {
                ErrorResolver.ErrorType.InvalidLength -> R.string.input_error_invalid_length
                // The gate is checked each time a message is built, not when the delegate is made.
                ErrorResolver.ErrorType.InvalidPasswordFormat ->
                    if (featureHelperDelegate.isReducedVixIdEnabled) {
                        R.string.input_error_password_format_reduced
                    } else {
                        R.string.input_error_password_format
                    }
                ErrorResolver.ErrorType.InvalidPasswordRepeat -> R.string.input_error_password_repeat
                ErrorResolver.ErrorType.InvalidEmailFormat -> R.string.input_error_email_format
                ErrorResolver.ErrorType.TermsNotAccepted -> R.string.input_error_terms_not_accepted
                ErrorResolver.ErrorType.GenericLogin -> R.string.input_error_generic_login
                // Unknown falls back to the same generic text as GenericError.
                ErrorResolver.ErrorType.Unknown,
                ErrorResolver.ErrorType.GenericError -> R.string.input_error_generic
            }
        )
}
