/*
 * Handles each result of a token refresh flow for the user view model: loading and empty results
 * only log, errors and invalid-token successes go to onRefreshTokenError, and a retry request
 * either asks for an app restart or forces logout. The view model's restartInProgress flag is
 * shared state that silences later successes while a restart is pending.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val viewModel: UserViewModel) : FlowCollector<Resource<AuthCredentialsDto>> {
    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when (value) {
            is Resource.Loading -> Timber.d("UserToken refresh loading")
            is Resource.Empty -> Timber.d("UserToken refresh empty")
            is Resource.Success -> {
                // Once a restart has been requested, every later success returns here, so one
                // restart cannot raise the stored retry count twice.
                if (viewModel.restartInProgress) {
                    return
                }
                if (value.data.retryRefreshToken == true) {
                    // For example, a stored count of 0 or 1 is raised to 1 or 2 and a restart is
                    // requested, while a count of 2 forces logout instead.
                    val errorRetries = viewModel.userPreferences.getCurrentAccountErrorRetries()
                    // Restart the app up to two times before forcing a logout
                    if (errorRetries < 2) {
                        Timber.d("UserToken restart required")
                        viewModel.restartInProgress = true
                        viewModel.userPreferences.updateAccountErrorRetries(errorRetries + 1)
                        viewModel.setEffect(RefreshTokenAppRestartEffect)
                    } else {
                        Timber.d("UserToken remove user data retries exceeded")
                        viewModel.removeUserData(
                            UserContract.ForcedLogoutDetail(
                                "token refresh retries exceeded",
                                "after 2, failed to refresh user token: 2"
                            )
                        )
                    }
                } else if (value.data.invalidToken == true) {
                    viewModel.onRefreshTokenError()
                } else {
                    Timber.d("UserToken refresh success")
                    // A plain success clears the in-memory refreshTokenRetry and the stored
                    // upgrade-account retry count before it reports the updated token.
                    viewModel.refreshTokenRetry = 0
                    viewModel.userPreferencesRepository.setUpgradeAccountRetries(0)
                    viewModel.setState(UserContract.TokenUserUpdated.Success)
                }
            }
            is Resource.Error -> {
                viewModel.onRefreshTokenError()
            }
        }
    }
}
