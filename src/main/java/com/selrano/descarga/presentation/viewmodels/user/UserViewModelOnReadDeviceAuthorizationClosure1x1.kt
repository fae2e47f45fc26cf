/*
 * Collects the credentials resource from a device authorization read. Only a Success has an
 * effect, sending RefreshTokenSingleCompleted through the view model, while the other results are
 * only logged.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class UserViewModelOnReadDeviceAuthorizationClosure1x1(
    private val viewModel: UserViewModel
) : FlowCollector<Resource<AuthCredentialsDto>> {
    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when (value) {
            is Resource.Loading -> {
                Timber.d("ReadDeviceAuthorization refresh loading")
            }
            is Resource.Empty -> {
                Timber.d("ReadDeviceAuthorization refresh empty")
            }
            is Resource.Success -> {
                Timber.d("ReadDeviceAuthorization refresh success")
                // The effect is passed as a lambda that builds it, and the credentials carried in
                // the Success data are not used here.
                viewModel.setEffect { UserContract.Effect.RefreshTokenSingleCompleted }
            }
            is Resource.Error -> {
                Timber.d("ReadDeviceAuthorization refresh error")
            }
        }
    }
}
