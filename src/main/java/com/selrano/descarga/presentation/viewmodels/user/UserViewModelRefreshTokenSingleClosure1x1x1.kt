/*
 * Collects a single token refresh flow and reports its end to UserViewModel as a
 * RefreshTokenSingleCompleted effect. Error, Success and Empty all send that same effect, so
 * observers learn only that the refresh finished, not how it ended.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class UserViewModelRefreshTokenSingleClosure1x1x1(private val model: UserViewModel) :
    FlowCollector<Resource<AuthCredentialsDto>> {

    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when(value) {
            is Resource.Error -> {
                model.setEffect { UserContract.Effect.RefreshTokenSingleCompleted }
            }
            is Resource.Loading -> {
                // Loading only logs, so no effect is sent until Error, Success or Empty arrives.
                Timber.d("SingleUserToken refresh loading")
            }
            is Resource.Success -> {
                Timber.d("SingleUserToken refresh success")
                model.setEffect { UserContract.Effect.RefreshTokenSingleCompleted }
            }
            is Resource.Empty -> {
                Timber.d("SingleUserToken refresh empty")
                model.setEffect { UserContract.Effect.RefreshTokenSingleCompleted }
            }
        }
    }
}
