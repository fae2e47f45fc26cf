/*
 * Collects profile-color states and, on success, passes the fragment the color entry whose name
 * matches the current profile's icon color.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract.AvailableProfileColorsState
import kotlinx.coroutines.flow.FlowCollector

internal class ProfilesScreenFragmentInitObserversClosure2x1(
    private val fragment: ProfilesScreenFragment
) : FlowCollector<AvailableProfileColorsState> {
    override suspend fun emit(value: AvailableProfileColorsState) {
        when (value) {
            is AvailableProfileColorsState.Loading -> Unit
            is AvailableProfileColorsState.Success -> {
                // This is null when there is no current profile or when its icon or color is
                // missing.
                val currentColor = fragment.configViewModel.getCurrentProfile()?.icon?.color?.rawValue
                fragment.updateProfileColor(
                    value.data.find {
                        // find returns the first match or null, so updateProfileColor can receive
                        // null. When currentColor is null, an entry with a null color or colorName
                        // counts as a match.
                        it.color?.colorName == currentColor
                    }
                )
            }
            else -> Unit
        }
    }
}
