package com.selrano.descarga.presentation.interfaces

import android.content.res.Resources
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.selrano.descarga.presentation.ErrorResolver

/**
 * Shows a validation error on a text field and gives the text for each [ErrorResolver.ErrorType],
 * so dialogs with their own input fields report errors like the auth screens.
 */
interface InputErrorDelegate {

    /**
     * Puts [error] on [editTextLayout] and clears it once the user edits [editText] again.
     * [mayModifyNextFocus] is told whether [actionView] is enabled: false while the error shows,
     * true once the text changes, so the caller can route D-pad focus around it meanwhile.
     */
    fun setInputError(
        resources: Resources,
        editText: EditText,
        editTextLayout: TextInputLayout,
        actionView: View,
        error: String,
        userInputType: ErrorResolver.UserInputType,
        mayModifyNextFocus: (Boolean) -> Unit
    )

    /**
     * Text for errorType from the app's resources. The auth screens use GenericError when the
     * server gives no message of its own.
     */
    fun getErrorString(resources: Resources, errorType: ErrorResolver.ErrorType): String
}
