/*
 * Collects a Boolean flow into the image-kit switch and sets its checked state. It then registers
 * the switch with the fragment's toggle setup, whose callback saves the optimization flag.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitImageKitOptimizationOptionClosure3x1(
    private val imageKitSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        imageKitSwitch.isChecked = value
        fragment.initRestartRequiredToggle(imageKitSwitch, value) { newValue ->
            fragment.preferencesDataRepository.updateImageKitOptimizationEnabled(newValue)
        }
    }
}
