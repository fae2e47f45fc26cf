/*
 * Wraps a one-string callback that ignores its argument and forwards the passcode field's text to
 * onClick instead.
 */
package com.selrano.descarga.tv.ui.menu

import com.selrano.descarga.tv.databinding.DialogDevSettingsPasscodeBinding

internal class MenuFragmentShowPasscodeDialogClosure(
    private val onClick: (passcodeString: String) -> Unit,
    private val binding: DialogDevSettingsPasscodeBinding,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The field is read when the callback fires, so onClick sees whatever was typed at that
        // moment.
        onClick(binding.devSettingsPasscodeEditText.text.toString())
    }

}
