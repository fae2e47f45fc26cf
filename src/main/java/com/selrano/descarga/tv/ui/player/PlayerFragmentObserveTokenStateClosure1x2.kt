package com.selrano.descarga.tv.ui.player

import com.selrano.descarga.presentation.interfaces.NavControllerDelegate
import com.selrano.descarga.presentation.models.NetworkErrorModel

/**
 * Delegate for handling network errors in the player fragment.
 * Navigates to error screen when notified of network issues.
 */
internal class PlayerFragmentObserveTokenStateClosure1x2(private val fragment: PlayerFragment) : NavControllerDelegate {
    /**
     * Every network error from the delegate goes straight to the fragment's error navigation.
     */
    override fun showNetworkError(error: NetworkErrorModel) {
        fragment.goToError(error)
    }
}
