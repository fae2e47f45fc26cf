/*
 * Applies the available profile colors once they load. It stores them on the fragment and gives
 * them to the colors controller. It then seeds the selection from the edited profile's color,
 * restores list focus and refreshes the color, icon and selected profile. Loading and other states
 * do nothing.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentInitObserversClosure1x1(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<MultipleProfilesContract.AvailableProfileColorsState> {
    override suspend fun emit(value: MultipleProfilesContract.AvailableProfileColorsState) {
        when (value) {
            is MultipleProfilesContract.AvailableProfileColorsState.Loading -> Unit
            is MultipleProfilesContract.AvailableProfileColorsState.Success -> {
                fragment.colorsList = value.data

                fragment.profileColorsController.profileColorsList = fragment.colorsList
                // Passes null when the profile, its icon or its color is absent.
                fragment.profileColorsController.setInitialSelection(fragment.profile?.icon?.color?.rawValue)

                fragment.binding.uiProfileColorsListContainer.colorsRv.resetFocusPosition(
                    fragment.profileColorsController.focusedIndex
                )

                // With an empty colors list, firstOrNull hands null to updateProfileColor.
                fragment.updateProfileColor(fragment.colorsList.firstOrNull())
                fragment.updateProfileIcon()

                fragment.setupSelectedProfile()
            }
            else -> Unit
        }
    }
}
