/*
 * Moves focus to the fragment's registration button each time this function is invoked.
 */
package com.selrano.descarga.tv.ui.auth

internal class RegistrationScreenFragmentCreateResultReceiverToChangeFocusOnReceiveResultClosure1x1x1(
    private val fragment: RegistrationScreenFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.registrationButton.requestFocus()
    }
}
