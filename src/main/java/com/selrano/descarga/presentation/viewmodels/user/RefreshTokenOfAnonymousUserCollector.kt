/*
 * Turns each Resource from an anonymous-user token refresh flow into UserViewModel state updates.
 * Loading and Empty map to CreateAnonUserState values. Errors, and successes flagged as unusable,
 * are handed to the model's onRefreshTokenError. A clean success resets the retry counters before
 * it publishes the credentials.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenOfAnonymousUserCollector(private val model: UserViewModel) :
    FlowCollector<Resource<AuthCredentialsDto>> {

    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when(value) {
            is Resource.Error -> {
                model.onRefreshTokenError()
            }
            is Resource.Loading -> {
                Timber.d("UserToken refreshTokenOfAnonymousUser loading")
                model.setState(UserContract.CreateAnonUserState.Loading)
            }
            is Resource.Success -> {

                Timber.d("UserToken refreshTokenOfAnonymousUser success")
                // Both flags are nullable, so only an explicit true sends the result to
                // onRefreshTokenError; null or false on both counts as a usable success.
                if (value.data.invalidToken == true || value.data.retryRefreshToken == true) {
                    model.onRefreshTokenError()
                } else {
                    // Both the in-memory refreshTokenRetry count and the stored upgrade-account
                    // retries are zeroed before Success is published.
                    model.refreshTokenRetry = 0
                    model.userPreferencesRepository.setUpgradeAccountRetries(0)
                    model.setState(UserContract.CreateAnonUserState.Success(value.data))
                }
            }
            is Resource.Empty -> {
                Timber.d("UserToken refreshTokenOfAnonymousUser empty")
                model.setState(UserContract.CreateAnonUserState.Idle)
            }
        }
    }
}
