package com.selrano.descarga.ui.views.base

import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for [UserContract.AuthCredentialsState] during token initialization.
 *
 * Handles:
 * - Storing installId from credentials
 * - On invalid credentials with an idle anonymous-user state: retrying the token when the
 *   user is logged in, otherwise creating an anonymous user
 * - Calling onValid callback when credentials are valid
 *
 * @param userViewModel ViewModel for user operations
 * @param fragment The splash screen fragment (for envConfig and userPreferences access)
 * @param onValid Callback to invoke when credentials are valid
 */
internal class BaseSplashScreenFragmentInitTokenObserverClosure(
    private val userViewModel: UserViewModel,
    private val fragment: BaseSplashScreenFragment<*>,
    private val onValid: () -> Unit
) : FlowCollector<UserContract.AuthCredentialsState> {

    override suspend fun emit(value: UserContract.AuthCredentialsState) {
        when (value) {
            is UserContract.AuthCredentialsState.Success -> {
                // The installId is stored even when the credentials turn out invalid.
                value.credentials?.installId?.let { installId ->
                    fragment.envConfig.installId = installId
                }

                // Check if credentials are not valid and handle accordingly
                if (!value.credentials.isValid()) {
                    // This reads a snapshot of the anonymous-user state instead of collecting, so
                    // it reflects only the value at this emission.
                    val currentCreateUserState = userViewModel.stateFlows.firstOrNull {
                        it.value is UserContract.CreateAnonUserState
                    }?.let { it.value as UserContract.CreateAnonUserState }

                    // Only an Idle state triggers recovery, so a creation already in progress or
                    // finished is not started again. Any other state, or a missing flow, falls
                    // through to the validity check below, where invalid credentials do nothing.
                    if (currentCreateUserState is UserContract.CreateAnonUserState.Idle) {
                        if (fragment.userPreferences.isUserLoggedIn) {
                            userViewModel.setEvent(UserContract.Event.RetryGetToken)
                        } else {
                            fragment.createAnonymousUser(userViewModel)
                        }
                        // This returns early so onValid is skipped for invalid credentials.
                        return
                    }
                }

                // If valid credentials, trigger onValid callback
                if (value.credentials.isValid()) {
                    onValid()
                }
            }
            else -> {}
        }
    }
}
