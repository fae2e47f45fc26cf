package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the stored data-cache flag onto its switch; a change is saved through the restart-required
 * toggle, since the app reads it at start.
 */
class DevToolsScreenFragmentInitDataCacheSwitchOptionClosure1x1(
    private val dataCacheSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    /**
     * Runs for every stored value, including one just saved from this switch, and sets the toggle
     * up again each time.
     */
    override suspend fun emit(value: Boolean) {
        // The switch shows the stored flag before the toggle receives the same value as isActive.
        dataCacheSwitch.isChecked = value
        fragment.initRestartRequiredToggle(
            toggle = dataCacheSwitch,
            isActive = value,
            saveState = { enabled ->
                fragment.preferencesDataRepository.updateCacheHandler(enabled)
            },
        )
    }
}
