/*
 * Collects the token-error-interceptor flag. Each value checks or unchecks the switch, then sets
 * the switch up as a restart-required toggle whose save step writes the flag to the preferences
 * repository.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

class DevToolsScreenFragmentInitTokenErrorSwitchOptionClosure1x1(
    private val errorInterceptorSwitch: SwitchCompat,
    private val fragment: DevToolsScreenFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The switch is updated before it is set up, so the setup starts from the stored value.
        errorInterceptorSwitch.isChecked = value
        fragment.initRestartRequiredToggle(
            toggle = errorInterceptorSwitch,
            isActive = value,
            saveState = { enabled ->
                fragment.preferencesDataRepository.updateTokenErrorInterceptor(enabled)
            },
        )
    }
}
