package com.selrano.descarga.tv.ui.auth

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so back presses are consumed on this screen and never reach earlier
 * callbacks or the default handler.
 */
class WelcomeScreenFragmentSetUpBackPressListenerClosure internal constructor() : OnBackPressedCallback(true) {
    // Swallows the back press without doing anything.
    override fun handleOnBackPressed() {}
}
