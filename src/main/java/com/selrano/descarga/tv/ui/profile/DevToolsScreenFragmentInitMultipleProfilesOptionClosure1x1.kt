/*
 * Bridges a Boolean flow to the multiple-profiles switch: each emitted value sets the switch, then
 * passes it to the fragment's restart-required toggle setup.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitMultipleProfilesOptionClosure1x1(
    private val multipleProfilesSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        multipleProfilesSwitch.isChecked = value
        // This runs again on every emission, so the toggle setup is given the latest value each
        // time.
        fragment.initRestartRequiredToggle(
            toggle = multipleProfilesSwitch,
            isActive = value,
            saveState = DevToolsScreenFragmentInitMultipleProfilesOptionClosure1x1x1(fragment),
        )
    }
}
