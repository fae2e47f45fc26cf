/*
 * This callback persists a switch's checked state and then restarts the app, inside a coroutine
 * because the save step suspends.
 */
package com.selrano.descarga.tv.ui.profile

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DevToolsScreenFragmentInitRestartRequiredToggleClosure1x1x1(
    private val fragment: DevToolsScreenFragment,
    private val saveState: suspend (Boolean) -> Unit,
    private val switch: SwitchCompat,
) : () -> Unit {
    override fun invoke() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // Saving comes first so that the value is written before the restart begins.
            saveState(switch.isChecked)
            fragment.restartApp()
        }
    }
}
