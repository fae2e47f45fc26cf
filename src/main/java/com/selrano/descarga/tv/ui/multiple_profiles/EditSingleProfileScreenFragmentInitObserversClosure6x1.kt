/*
 * Tracks delete-profile state, showing loading while the request runs. After a successful delete
 * of a profile other than the current one, it hides loading and navigates up. When the deleted
 * profile was the current one, it makes the main profile from availableProfiles current and opens
 * the who's-watching screen.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import androidx.lifecycle.lifecycleScope
import com.selrano.descarga.data.local.preferences.UserDataPreferences
import com.selrano.descarga.presentation.viewmodels.multiple_profiles.states.MultipleProfilesContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class EditSingleProfileScreenFragmentInitObserversClosure6x1(
    private val fragment: EditSingleProfileScreenFragment,
    private val launchAtStart: CoroutineScope
) :
    FlowCollector<MultipleProfilesContract.DeleteProfileState> {
    override suspend fun emit(value: MultipleProfilesContract.DeleteProfileState) {
        when (value) {
            is MultipleProfilesContract.DeleteProfileState.Loading -> fragment.showLoadingState(true)
            is MultipleProfilesContract.DeleteProfileState.Success -> {
                if (value.success) {
                    // If fragment.profile is null, the left side is null, so this branch is taken
                    // only when no current profile id is stored either.
                    if (fragment.profile?.profileId == UserDataPreferences.getInstance().currentProfileId) {
                        // The deleted profile was the current one: switch back to the main profile
                        (
                            fragment.availableProfiles.firstOrNull { it.isMainProfile == true }
                                ?.profileId?.let {
                                    // Runs in order on the view lifecycle scope: it stores the
                                    // main profile id, clears the kids flag, then shows the
                                    // who's-watching screen. When no main profile with an id
                                    // exists, that screen is shown without any preference change.
                                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                                        fragment.userPreferencesRepository.updateCurrentProfileId(it)
                                        fragment.userPreferencesRepository.updateIsKidsProfile(false)
                                        fragment.showWhosWatchingScreen()
                                    }
                                }
                                ?: fragment.showWhosWatchingScreen()
                            )
                    } else {
                        fragment.showLoadingState(false)
                        fragment.onNavigateUp()
                    }
                }
            }

            else -> Unit
        }
    }
}
