package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the stored force-ExoPlayer flag onto its switch; a change is saved through the restart-required
 * toggle, since the app reads it at start.
 */
class DevToolsScreenFragmentInitForceExoPlayerOptionClosure1x1(
    private val forceExoPlayerSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    /**
     * Runs for every stored value, so the switch and its restart-required toggle are set up again
     * whenever the flag changes.
     */
    override suspend fun emit(value: Boolean) {
        // Set first, so the switch already matches the isActive value the toggle receives.
        forceExoPlayerSwitch.isChecked = value
        fragment.initRestartRequiredToggle(
            toggle = forceExoPlayerSwitch,
            isActive = value,
            saveState = { enabled ->
                fragment.preferencesDataRepository.updateForcingExoPlayer(enabled)
            },
        )
    }
}
