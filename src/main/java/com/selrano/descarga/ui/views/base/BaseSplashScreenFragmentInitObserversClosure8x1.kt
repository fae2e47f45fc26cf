/*
 * Routes config effects for the splash fragment to recovery steps. A client config failure still
 * goes on to load experiments, and a profile failure asks the user view model to retry getting a
 * token. A main navigation failure shows a network error, and any other effect is only logged.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseSplashScreenFragmentInitObserversClosure8x1(
    private val fragment: BaseSplashScreenFragment<*>,
) : FlowCollector<ConfigContract.Effect> {

    override suspend fun emit(value: ConfigContract.Effect) {
        when (value) {
            is ConfigContract.Effect.GetClientConfigError -> {
                fragment.loadExperiments()
            }
            is ConfigContract.Effect.GetProfileError -> {
                fragment.userViewModel.setEvent(UserContract.Event.RetryGetToken)
            }
            is ConfigContract.Effect.GetMainNavigationError -> {
                // On retry from the network error, navigate to the error screen.
                fragment.showNetworkError(value.message) { networkErrorModel ->
                    fragment.navigationViewModel.setEvent(
                        NavContract.Event.NavigateToErrorScreen(
                            fragment.errorFragmentNavigationId,
                            networkErrorModel
                        )
                    )
                }
            }
            else -> { Timber.e("MainContract.Effect") }
        }
    }
}
