/*
 * Spreads one Resource holding a list of UI pages across four separate states: profile, account,
 * subscription and data. Loading and Empty set all four to Loading or Idle. Success picks one page
 * per screen from the list. Error changes no state and instead posts four error effects that share
 * the same resource.
 */
package com.selrano.descarga.presentation.viewmodels.config

import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.repositories.AccountScreen
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract

import kotlinx.coroutines.flow.FlowCollector

internal class ConfigViewModelGetUiPagesClosure1x2(private val viewModel: ConfigViewModel) :
    FlowCollector<Resource<List<UiProfileDto>>> {
    override suspend fun emit(value: Resource<List<UiProfileDto>>) {
        when (value) {
            is Resource.Loading -> {
                // All four states are set together, so for a given emission every section is in
                // the same phase.
                viewModel.setState(ConfigContract.UiProfileState.Loading)
                viewModel.setState(ConfigContract.UiMyAccountState.Loading)
                viewModel.setState(ConfigContract.UiMySubscriptionState.Loading)
                viewModel.setState(ConfigContract.UiMyDataState.Loading)
            }
            is Resource.Empty -> {
                viewModel.setState(ConfigContract.UiProfileState.Idle)
                viewModel.setState(ConfigContract.UiMyAccountState.Idle)
                viewModel.setState(ConfigContract.UiMySubscriptionState.Idle)
                viewModel.setState(ConfigContract.UiMyDataState.Idle)
            }
            is Resource.Success -> {
                // A screen missing from the response falls back to an undefined page
                val profile = value.data.firstOrNull { it.screen == AccountScreen.PROFILE }
                    ?: UiProfileDto(AccountScreen.UNDEFINED)
                // firstOrNull keeps the first match, so if the list holds two ACCOUNT pages the
                // second is ignored. An empty list gives an UNDEFINED page to all four sections.
                val account = value.data.firstOrNull { it.screen == AccountScreen.ACCOUNT }
                    ?: UiProfileDto(AccountScreen.UNDEFINED)
                val subscription =
                    value.data.firstOrNull { it.screen == AccountScreen.SUBSCRIPTION }
                        ?: UiProfileDto(AccountScreen.UNDEFINED)
                val info =
                    value.data.firstOrNull { it.screen == AccountScreen.INFO } ?: UiProfileDto(
                        AccountScreen.UNDEFINED
                    )

                viewModel.setState(ConfigContract.UiProfileState.Success(profile))
                viewModel.setState(ConfigContract.UiMyAccountState.Success(account))
                viewModel.setState(ConfigContract.UiMySubscriptionState.Success(subscription))
                viewModel.setState(ConfigContract.UiMyDataState.Success(info))
            }
            is Resource.Error -> {
                // No state is set on error, so each section keeps the state from its previous
                // emission, such as Loading.
                viewModel.setEffect(UiProfileErrorEffect(resource = value))
                viewModel.setEffect(UiMyAccountErrorEffect(resource = value))
                viewModel.setEffect(UiMySubscriptionErrorEffect(resource = value))
                viewModel.setEffect(UiMyDataErrorEffect(resource = value))
            }
        }
    }
}
