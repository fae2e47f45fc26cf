/*
 * Reacts to main navigation states. An Idle state asks the view model for the navigation data, a
 * Success state builds the menu from it, and any other state is ignored.
 */
package com.selrano.descarga.tv.ui.menu

import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

internal class MenuFragmentPrepareViewClosure(
    private val fragment: MenuFragment,
) : FlowCollector<ConfigContract.MainNavigationScreenState> {
    override suspend fun emit(mainNavigationState: ConfigContract.MainNavigationScreenState) {
        when (mainNavigationState) {
            is ConfigContract.MainNavigationScreenState.Idle -> fragment.configViewModel.setEvent(
                ConfigContract.Event.GetMainNavigation
            )
            is ConfigContract.MainNavigationScreenState.Success -> {
                // Only the first stored subscription flag is read. An empty flow or a null value
                // counts as false, which keeps the logout option.
                val removeLogout = fragment.userPreferences.getIsUserSubscribedByIzzi().firstOrNull() ?: false
                fragment.initMenu(mainNavigationState.data, removeLogout)
                // The menu is rebuilt first, so a kebab menu that was open can then be restored on
                // the new items.
                if (fragment.isKebabMenuOpen()) {
                    fragment.onRestoreKebabMenu()
                }
            }
            else -> {}
        }
    }
}
