/*
 * Reacts to config effects only after the fragment has marked its current profile as updated. A
 * fetched profile that has just become a kids profile starts a restart sequence; any other profile
 * result navigates up. Non-profile effects are ignored.
 */
package com.selrano.descarga.tv.ui.multiple_profiles

import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.continue_watching.states.ContinueWatchingScreenContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigEffectCollector(
    private val fragment: EditSingleProfileScreenFragment
) : FlowCollector<ConfigContract.Effect> {
    override suspend fun emit(value: ConfigContract.Effect) {
        // The update-profile collector sets this flag before it sends ResetProfile, so profile
        // effects that arrive while the flag is false are dropped.
        if (fragment.isCurrentProfileUpdated) {
            when (value) {
                is ConfigContract.Effect.GetProfileSuccess,
                is ConfigContract.Effect.GetProfileEmpty,
                is ConfigContract.Effect.GetProfileError -> {
                    when (value) {
                        is ConfigContract.Effect.GetProfileSuccess -> {
                            // The current profile has just become a kids profile
                            if (fragment.profile?.isKidProfile != true && value.data.isKidProfile == true) {
                                // Loading is shown here and hidden only in the callback passed to
                                // restartAfterTokenRefresh, after the kids flag is stored and a
                                // token refresh is requested.
                                fragment.continueWatchingViewModel.setEvent(
                                    ContinueWatchingScreenContract.Event.ClearContinueWatchingDB
                                )
                                fragment.showLoadingState(true)
                                fragment.clearPostAuthenticationDeepLinkPath()
                                fragment.userPreferencesRepository.updateIsKidsProfile(true)
                                fragment.userViewModel.setEvent(UserContract.Event.RefreshTokenSingle)
                                fragment.restartAfterTokenRefresh { fragment.showLoadingState(false) }
                            } else {
                                fragment.onNavigateUp()
                            }
                        }
                        else -> fragment.onNavigateUp()
                    }
                }

                else -> Unit
            }
        }
    }
}
