/*
 * Copies the profile list from each successful state into the fragment and ignores every other
 * state. The delete-profile collector later searches this list for the main profile.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentInitObserversClosure2x1(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<MultipleProfilesContract.AvailableProfilesState> {
    override suspend fun emit(value: MultipleProfilesContract.AvailableProfilesState) {
        when (value) {
            is MultipleProfilesContract.AvailableProfilesState.Success -> fragment.availableProfiles = value.data
            else -> Unit
        }
    }
}
