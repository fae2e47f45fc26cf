/*
 * Maps each device authorization resource onto the view model's AuthorizeDevice state, passing the
 * authorization data through on success and reporting Failed on error.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthorizeDeviceDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class UserViewModelOnAuthorizeDeviceClosure1x1(
    private val viewModel: UserViewModel
) : FlowCollector<Resource<AuthorizeDeviceDto>> {
    override suspend fun emit(value: Resource<AuthorizeDeviceDto>) {
        // The when has no else branch and handles each of the four resource kinds by name.
        when (value) {
            is Resource.Loading -> {
                viewModel.setState(UserContract.AuthorizeDevice.Loading)
            }
            is Resource.Empty -> {
                // Empty is shown as Loading too, so an Empty result leaves the state at Loading
                // rather than reaching Success or Failed.
                viewModel.setState(UserContract.AuthorizeDevice.Loading)
            }
            is Resource.Success -> {
                viewModel.setState(
                    UserContract.AuthorizeDevice.Success(
                        value.data
                    )
                )
            }
            is Resource.Error -> {
                viewModel.setState(UserContract.AuthorizeDevice.Failed)
            }
        }
    }
}
