/*
 * When invoked, moves focus to the fragment's login button, reading the binding only at call time.
 */
package com.selrano.descarga.tv.ui.auth

internal class EmailLoginScreenFragmentCreateResultReceiverToChangeFocusOnReceiveResultClosure1x1x1(
    private val fragment: EmailLoginScreenFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.loginButton.requestFocus()
    }
}
