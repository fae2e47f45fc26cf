/*
 * Maps the OAuth provider list request onto GetOAuthProvidersState. Success carries the provider
 * list to the UI, Loading and Error set their matching states, and other Resource kinds are
 * ignored.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.OAuthProvidersListDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class UserViewModelGetOAuthProvidersClosure1x1(
    private val viewModel: UserViewModel
): FlowCollector<Resource<OAuthProvidersListDto>> {
    override suspend fun emit(value: Resource<OAuthProvidersListDto>) {
        when (value) {
            is Resource.Success -> {
                // Logs the whole DTO through its string form.
                Timber.d("OAuthProviders success ${value.data}")

                viewModel.setState(UserContract.GetOAuthProvidersState.Success(value.data))
            }

            is Resource.Loading -> {
                Timber.d("OAuthProviders loading")

                viewModel.setState(UserContract.GetOAuthProvidersState.Loading)
            }

            is Resource.Error -> {
                // The exception message is only logged; the Error state carries no detail, so
                // observers get no failure reason.
                Timber.d("OAuthProviders error ${value.exception.message}")

                viewModel.setState(UserContract.GetOAuthProvidersState.Error)
            }

            else -> {}
        }
    }
}
