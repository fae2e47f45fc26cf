package com.selrano.descarga.extensions

import androidx.navigation.NavController
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract

/**
 * Reports every destination change of the given NavController
 * to this NavigationViewModel.
 */
fun NavigationViewModel.setUpWithNavController(
    navController: NavController
) {
    // Only the fact of a change is reported; controller, destination and arguments are dropped,
    // and the listener is never removed here.
    navController.addOnDestinationChangedListener { _, _, _ ->
        setEvent(NavContract.Event.ReportDestinationChange)
    }
}
