/*
 * Logs the user out remotely with the refresh token from the given credentials, then clears local
 * user data and sets the logged state to Idle. The work is launched in the view model's
 * viewModelScope rather than in the passed scope, so invoke returns as soon as the coroutine is
 * started.
 */
package com.selrano.descarga.presentation.viewmodels.user

import androidx.lifecycle.viewModelScope
import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LogoutUserUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserViewModelLogoutClosure(
    private val credentialsDto: AuthCredentialsDto,
    private val viewModel: UserViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null refresh token nothing is launched, so there is no use case call, no state
        // change and no local data removal.
        credentialsDto.refreshToken?.let { refreshToken ->
            viewModel.viewModelScope.launch {
                viewModel.logoutUserUseCase.execute(LogoutUserUseCase.Params(refreshToken)).collect {
                    when (it) {
                        is Resource.Loading -> viewModel.setState(UserContract.LogoutUserState.Loading)
                        // Local user data is cleared whether the remote logout succeeded or failed
                        is Resource.Error, is Resource.Success -> {
                            Timber.d("Logout success")
                            viewModel.removeUserData(null)
                            viewModel.setState(UserContract.UserLoggedState.Idle)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
