/*
 * Collects a Boolean flow into the kids-profiles switch. It sets the checked state and registers
 * the switch with the fragment's toggle setup, whose callback saves the preference.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitKidsProfilesOptionClosure1x1(
    private val switch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        switch.isChecked = value
        fragment.initRestartRequiredToggle(switch, value) { newValue ->
            fragment.preferencesDataRepository.updateKidsProfilesEnabled(newValue)
        }
    }
}
