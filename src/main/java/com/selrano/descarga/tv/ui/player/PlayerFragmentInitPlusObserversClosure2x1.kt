/*
 * Reacts to LivePlus playback states by leaving the player screen when playback reports Stopped.
 * Every other state is ignored.
 */
package com.selrano.descarga.tv.ui.player

import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.selrano.descarga.presentation.viewmodels.liveplus.states.LivePlusContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for LivePlus playback state.
 * Handles when playback stops by navigating back from the fragment.
 */
internal class PlayerFragmentInitPlusObserversClosure2x1(private val fragment: PlayerFragment) :
    FlowCollector<LivePlusContract.LivePlusPlaybackState> {
    override suspend fun emit(value: LivePlusContract.LivePlusPlaybackState) {
        // The isAdded check keeps findNavController from being called on a fragment that is not
        // attached.
        if (value is LivePlusContract.LivePlusPlaybackState.Stopped && fragment.isAdded) {
            val navController = fragment.findNavController()
            val current = navController.currentDestination as? FragmentNavigator.Destination
            // Navigating up only while the player is still the current destination avoids popping
            // some other screen if navigation has already moved on.
            if (current?.className == fragment.javaClass.name) {
                navController.navigateUp()
            }
        }
    }
}
