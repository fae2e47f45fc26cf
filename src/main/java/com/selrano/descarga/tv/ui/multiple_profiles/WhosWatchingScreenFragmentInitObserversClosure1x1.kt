/*
 * Collects deep-link states and leaves the current screen by navigating up whenever the shared
 * pending flag is set or any state other than None arrives.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.navigation.fragment.findNavController
import com.selrano.descarga.helpers.WhosWatchingHelper
import com.selrano.descarga.presentation.viewmodels.deeplink.states.DeepLinkContract
import kotlinx.coroutines.flow.FlowCollector

internal class WhosWatchingScreenFragmentInitObserversClosure1x1(
    private val fragment: WhosWatchingScreenFragment
) : FlowCollector<DeepLinkContract.DeepLinkState> {
    override suspend fun emit(value: DeepLinkContract.DeepLinkState) {
        if (WhosWatchingHelper.deeplinkPending || value != DeepLinkContract.DeepLinkState.None) {
            // Cleared before navigating, so a later None does not navigate again; a failed
            // navigation is only printed.
            WhosWatchingHelper.deeplinkPending = false
            try {
                fragment.findNavController().navigateUp()
            } catch (err: Exception) { err.printStackTrace() }
        }
    }
}
