/*
 * Tracks update-profile state, showing loading while the request runs. A successful update of a
 * profile other than the current one navigates up. When the current profile was updated, it sets
 * isCurrentProfileUpdated and asks the config view model to reset the profile, and
 * ConfigEffectCollector then handles the resulting effects. A Success whose success flag is false
 * does nothing.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import com.selrano.descarga.app.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector

internal class EditSingleProfileScreenFragmentInitObserversClosure5x1(
    private val fragment: EditSingleProfileScreenFragment
) :
    FlowCollector<MultipleProfilesContract.UpdateProfileState> {
    override suspend fun emit(value: MultipleProfilesContract.UpdateProfileState) {
        when (value) {
            is MultipleProfilesContract.UpdateProfileState.Loading -> fragment.showLoadingState(true)
            is MultipleProfilesContract.UpdateProfileState.Success -> {
                if (value.success) {
                    // When no current profile id is stored, the elvis branch navigates up.
                    UserDataPreferences.getInstance().currentProfileId?.let { currentProfileId ->
                        if (value.profileId.contains(currentProfileId) && !BaseFragment.isRestartingApp()) {
                            fragment.isCurrentProfileUpdated = true
                            fragment.configViewModel.setEvent(
                                ConfigContract.Event.ResetProfile
                            )
                        } else {
                            fragment.onNavigateUp()
                        }
                    } ?: fragment.onNavigateUp()
                }
            }

            else -> Unit
        }
    }
}
