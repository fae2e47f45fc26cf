/*
 * Collects a Boolean flow into the production-logging switch. It sets the checked state, then
 * registers the switch with the fragment's toggle setup, whose callback saves the logging
 * preference.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitLoggingInProdOptionClosure1x1(
    private val prodDebuggerSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        prodDebuggerSwitch.isChecked = value
        fragment.initRestartRequiredToggle(prodDebuggerSwitch, value) { newValue ->
            fragment.preferencesDataRepository.updateLoggingInProd(newValue)
        }
    }
}
