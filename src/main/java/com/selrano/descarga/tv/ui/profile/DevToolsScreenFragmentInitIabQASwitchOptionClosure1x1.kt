/*
 * Collects a Boolean flow into the IAB QA switch: it sets the checked state, then registers the
 * switch with the fragment's toggle setup.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitIabQASwitchOptionClosure1x1(
    private val iabQASwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        iabQASwitch.isChecked = value
        // The lambda saves the new value to the preferences repository.
        fragment.initRestartRequiredToggle(iabQASwitch, value) { newValue ->
            fragment.preferencesDataRepository.updateIabQAEnabled(newValue)
        }
    }
}
