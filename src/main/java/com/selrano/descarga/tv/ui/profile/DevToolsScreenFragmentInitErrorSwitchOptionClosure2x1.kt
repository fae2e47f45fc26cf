package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the error-interceptor switch on the stored flag.
 */
class DevToolsScreenFragmentInitErrorSwitchOptionClosure2x1(
    private val errorInterceptorSwitch: SwitchCompat,
) : FlowCollector<Boolean> {
    /**
     * Runs for every stored value, so a value saved from the switch comes back here as well.
     */
    override suspend fun emit(value: Boolean) {
        errorInterceptorSwitch.isChecked = value
    }
}
