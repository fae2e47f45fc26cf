package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [UserContract.CreateAnonUserState] during token initialization.
 *
 * Handles:
 * - Storing installId from credentials on success
 * - Calling onCreateSuccess callback when user is created
 * - Showing a network error on failure, which navigates to the error screen
 *
 * @param onCreateSuccess Callback to invoke when anonymous user is created successfully
 * @param fragment The splash screen fragment (for installId storage and navigation to error screen)
 */
internal class BaseSplashScreenFragmentInitTokenObserverClosure2(
    private val onCreateSuccess: () -> Unit,
    private val fragment: BaseSplashScreenFragment<*>
) : FlowCollector<UserContract.CreateAnonUserState> {

    override suspend fun emit(value: UserContract.CreateAnonUserState) {
        when (value) {
            is UserContract.CreateAnonUserState.Success -> {
                // The installId is stored before onCreateSuccess, so the callback can read it from
                // envConfig.
                value.credentials?.installId?.let { installId ->
                    fragment.envConfig.installId = installId
                }
                onCreateSuccess()
            }
            is UserContract.CreateAnonUserState.CreateAnonUserError -> {
                // Navigation to the error screen runs only inside the callback of
                // showNetworkError, and the callback's argument is passed on as the second
                // argument of NavigateToErrorScreen.
                fragment.showNetworkError(value.errorMessage) {
                    fragment.navigationViewModel.setEvent(
                        NavContract.Event.NavigateToErrorScreen(
                            fragment.errorScreenId,
                            it
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
