/*
 * Rewires focus between the password field, login button and register button by the enabled flag;
 * unlike the login button closure, it leaves the password toggle's down link unchanged.
 */
package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.tv.R

internal class EmailLoginScreenFragmentInitLoginStateObserversClosure1x1(
    private val fragment: EmailLoginScreenFragment,
) : (Boolean) -> Unit {
    override fun invoke(
        enabled: Boolean,
    ) {
        // With the flag set, the login button sits between the password field and register button;
        // otherwise those two link straight to each other.
        if (enabled) {
            fragment.binding.passwordEdittext
                .nextFocusDownId = R.id.login_button
            fragment.binding.loginRegisterButton
                .nextFocusUpId = R.id.login_button
        } else {
            fragment.binding.passwordEdittext
                .nextFocusDownId = R.id.login_register_button
            fragment.binding.loginRegisterButton
                .nextFocusUpId = R.id.password_edittext
        }
    }
}
