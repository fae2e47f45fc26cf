/*
 * Reacts to each result of a user token refresh for UserViewModel, reading and writing its
 * restartInProgress flag, refreshTokenRetry, user preferences and preferences repository. Errors,
 * and flagged responses for a logged-out user, go to onRefreshTokenError. A response flagged for
 * retry or an invalid token asks for an app restart, or forces a logout once the stored retry
 * count reaches two. A clean response resets counters and publishes TokenUserUpdated.Success.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTokenCollector(
    private val viewModel: UserViewModel
) : FlowCollector<Resource<AuthCredentialsDto>> {
    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when (value) {
            is Resource.Loading -> Timber.d("UserToken refresh loading")
            is Resource.Empty -> Timber.d("UserToken refresh empty")
            is Resource.Error -> viewModel.onRefreshTokenError()
            is Resource.Success -> {
                // A restart was already requested, further results are ignored
                if (viewModel.restartInProgress) return
                val response = value.data

                // Both flags are nullable, so null counts as false and only an explicit true takes
                // the retry path.
                if (response.retryRefreshToken == true || response.invalidToken == true) {
                    if (viewModel.userPreferences.isUserLoggedIn) {
                        val currentErrorNumber = viewModel.userPreferences.currentAccountErrorRetries
                        val elementsCount = 2
                        // Retries used up: forced logout
                        if (currentErrorNumber >= elementsCount) {
                            Timber.d("UserToken observe remove user data retries exceeded")
                            viewModel.removeUserData(
                                UserContract.ForcedLogoutDetail(
                                    "token refresh retries exceeded",
                                    "after $elementsCount, failed to refresh user token: 1"
                                )
                            )
                        } else {
                            // Count the retry and ask for an app restart
                            Timber.d("UserToken observe restart required")
                            // The flag is set before the effect is sent, so any further Success
                            // result returns early at the guard above.
                            viewModel.restartInProgress = true
                            viewModel.userPreferences.updateAccountErrorRetries(currentErrorNumber + 1)
                            viewModel.setEffect(RefreshTokenAppRestartEffect)
                        }
                    } else {
                        viewModel.onRefreshTokenError()
                    }
                } else {
                    Timber.d("UserToken observe refresh success")
                    // A clean refresh resets the session retry counter and the upgrade account
                    // retries; the stored account error retries count is not touched here.
                    viewModel.refreshTokenRetry = 0
                    viewModel.userPreferencesRepository.setUpgradeAccountRetries(0)
                    viewModel.setState(UserContract.TokenUserUpdated.Success)
                }
            }
        }
    }
}
