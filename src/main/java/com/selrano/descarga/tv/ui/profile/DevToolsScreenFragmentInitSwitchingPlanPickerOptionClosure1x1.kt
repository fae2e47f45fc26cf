/*
 * Collects the switching-plan-picker flag. Each value checks or unchecks the switch, then sets the
 * switch up as a restart-required toggle whose save step writes the flag to the preferences
 * repository.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitSwitchingPlanPickerOptionClosure1x1(
    private val switchingPlanPickerSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The switch is updated before it is set up, so the setup starts from the stored value.
        switchingPlanPickerSwitch.isChecked = value
        fragment.initRestartRequiredToggle(
            toggle = switchingPlanPickerSwitch,
            isActive = value,
            saveState = { enabled ->
                fragment.preferencesDataRepository.updateSwitchingPlanPicker(enabled)
            },
        )
    }
}
