/*
 * Handles the dev-menu launch signal. Each emitted Boolean opens the passcode dialog, and the
 * entered passcode is then validated before the app navigates to the dev tools screen.
 */
package com.selrano.descarga.tv.ui.menu

import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.selrano.descarga.extensions.safeNavigate
import com.selrano.descarga.tv.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MenuFragmentOnDevMenuLaunchedClosure1x1(
    private val fragment: MenuFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.showPasscodeDialog(value) {
            // Validation runs in the view's lifecycle scope, so it is cancelled when the
            // fragment's view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.configViewModel.validateDevPasscode(it) {
                    // If the fragment has no activity, this call does nothing.
                    fragment.activity?.findNavController(R.id.nav_host_fragment)?.safeNavigate(R.id.action_mainScreen_to_devToolsScreen)
                }
            }
        }
    }
}
