/*
 * Rewires D-pad focus around the login button according to whether it is enabled, so the links set
 * here skip that button while it is disabled.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.tv.R

internal class EmailLoginScreenFragmentInitLoginButtonClosure1x1(
    private val fragment: EmailLoginScreenFragment,
) : (Boolean) -> Unit {
    override fun invoke(loginButtonEnabled: Boolean) {
        // Enabled: moving down from the password field or its visibility toggle, and up from the
        // register button, all reach the login button.
        if (loginButtonEnabled) {
            fragment.binding.passwordEdittext
                .nextFocusDownId = R.id.login_button
            fragment.binding.passwordToggleImgBtn
                .nextFocusDownId = R.id.login_button
            fragment.binding.loginRegisterButton
                .nextFocusUpId = R.id.login_button
        } else {
            fragment.binding.passwordEdittext
                .nextFocusDownId = R.id.login_register_button
            fragment.binding.passwordToggleImgBtn
                .nextFocusDownId = R.id.login_register_button
            fragment.binding.loginRegisterButton
                .nextFocusUpId = R.id.password_edittext
        }
    }
}
