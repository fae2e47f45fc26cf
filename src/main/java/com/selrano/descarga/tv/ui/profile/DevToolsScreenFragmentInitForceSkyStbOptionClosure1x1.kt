/*
 * Keeps a settings switch in step with a Boolean flow. Each emitted value sets the switch's
 * checked state and is then passed to the fragment's toggle setup.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat

import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitForceSkyStbOptionClosure1x1(
    private val forceSkyScreenSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        forceSkyScreenSwitch.isChecked = value
        // The callback object is built from the fragment alone, so it holds no reference to this
        // switch.
        fragment.initRestartRequiredToggle(
            forceSkyScreenSwitch,
            value,
            DevToolsScreenFragmentInitForceSkyStbOptionClosure1x1x1(fragment)
        )
    }
}
