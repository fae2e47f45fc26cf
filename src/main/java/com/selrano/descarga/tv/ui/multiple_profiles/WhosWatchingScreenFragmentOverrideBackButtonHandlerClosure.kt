package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so every back press on this screen is swallowed.
 */
class WhosWatchingScreenFragmentOverrideBackButtonHandlerClosure : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Consumes back presses without any action
    }
}
