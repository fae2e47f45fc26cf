/*
 * Collects available-profiles states and redraws the fragment's profile list from any data they
 * carry.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract.AvailableProfilesState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilesScreenFragmentInitObserversClosure1x1(
    private val fragment: ProfilesScreenFragment
) : FlowCollector<AvailableProfilesState> {
    override suspend fun emit(value: AvailableProfilesState) {
        when (value) {
            is AvailableProfilesState.Loading -> {
                // A Loading state may carry data. When it does, the list is drawn from it, and
                // when the data is null nothing is redrawn.
                value.data?.let {
                    fragment.drawProfilesList(it)
                }
            }
            is AvailableProfilesState.Success -> {
                // Any state other than Loading or Success falls to the else branch and leaves the
                // list as it is.
                fragment.drawProfilesList(value.data)
            }
            else -> Unit
        }
    }
}
