/*
 * Turns each marketing consent result into the matching OneTrustMarketingConsentState on the view
 * model. Unlike the general consent collector, an error carries no message, and Empty results are
 * ignored, which leaves the prior state in place.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class OneTrustMarketingConsentCollector(private val viewModel: UserViewModel) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        when (value) {
            is Resource.Success -> viewModel.setState(UserContract.OneTrustMarketingConsentState.Success)
            is Resource.Loading -> viewModel.setState(UserContract.OneTrustMarketingConsentState.Loading)
            is Resource.Error -> viewModel.setState(UserContract.OneTrustMarketingConsentState.Error)
            else -> {}
        }
    }
}
