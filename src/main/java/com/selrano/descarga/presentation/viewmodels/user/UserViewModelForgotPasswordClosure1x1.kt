/*
 * Translates the password-reset request flow into ForgotPasswordState. Loading and Success map
 * directly, and any Error becomes the single ForgotPasswordError state whatever its message. Other
 * Resource kinds, such as Empty, leave the state untouched.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class UserViewModelForgotPasswordClosure1x1( private val viewModel: UserViewModel):
    FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> {
                // The Boolean payload is only logged; Success is set whether it is true or false.
                Timber.d("ForgotPassword success ${value.data}")

                viewModel.setState(UserContract.ForgotPasswordState.Success)
            }

            is Resource.Loading -> {
                Timber.d("ForgotPassword loading")

                viewModel.setState(UserContract.ForgotPasswordState.Loading)
            }

            is Resource.Error -> {
                Timber.d("ForgotPassword error ${value.exception.message}")

                viewModel.setState(UserContract.ForgotPasswordState.ForgotPasswordError)
            }

            else -> {}
        }
    }
}
