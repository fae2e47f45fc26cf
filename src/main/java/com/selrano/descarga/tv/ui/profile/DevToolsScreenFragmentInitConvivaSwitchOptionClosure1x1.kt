package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the stored Conviva debug flag onto its switch; a change is saved through the restart-required
 * toggle, since the app reads it at start.
 */
class DevToolsScreenFragmentInitConvivaSwitchOptionClosure1x1(
    private val convivaDebugEnabledSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    /**
     * Runs for every stored value, so the switch is set and its toggle set up again each time the
     * flag changes.
     */
    override suspend fun emit(value: Boolean) {
        // Set before the toggle is set up, so the switch already shows the stored state that
        // isActive reports.
        convivaDebugEnabledSwitch.isChecked = value
        fragment.initRestartRequiredToggle(
            toggle = convivaDebugEnabledSwitch,
            isActive = value,
            saveState = { enabled ->
                fragment.preferencesDataRepository.updateConvivaDebugEnabled(enabled)
            },
        )
    }
}
