/*
 * Turns each consent submission result into the matching OneTrustConsentState on the view model,
 * passing the exception message as text on error. Empty results fall through the else branch and
 * leave the previous state in place.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class OneTrustConsentCollector(private val viewModel: UserViewModel) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> viewModel.setState(UserContract.OneTrustConsentState.Success)
            is Resource.Loading -> viewModel.setState(UserContract.OneTrustConsentState.Loading)
            is Resource.Error -> viewModel.setState(UserContract.OneTrustConsentState.Error(value.exception.message.toString()))
            else -> {}
        }
    }
}
