/*
 * Tracks whether more than one real profile exists by setting the fragment's
 * multipleProfilesCreated flag from each Success state, while Loading and other states change
 * nothing.
 */
package com.selrano.descarga.tv.ui

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

internal class MainScreenFragmentObserveProfileVMClosure1x1(
    private val fragment: MainScreenFragment,
) : FlowCollector<MultipleProfilesContract.AvailableProfilesState> {

    override suspend fun emit(value: MultipleProfilesContract.AvailableProfilesState) {
        when (value) {
            is MultipleProfilesContract.AvailableProfilesState.Loading -> Unit
            is MultipleProfilesContract.AvailableProfilesState.Success -> {
                val filteredList =
                    value.data
                        .filterNot { it.isFake }
                // Fake entries are dropped before counting, so one real profile plus one fake
                // profile gives false.
                fragment.multipleProfilesCreated = filteredList.size > 1
            }
            else -> Unit
        }
    }

}
