/*
 * Collects the anonymous-user token request and mirrors each Resource into CreateAnonUserState on
 * the view model. Success clears the creatingUser flag before it publishes the credentials. Every
 * Error is recorded as a UE001 instrumentation event, then split by ErrorCodesUtil: a matching
 * message surfaces UE001 to the UI and resets to Idle, while any other message forces a logout
 * through removeUserData.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.InstrumentEventCategory
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.tools.ErrorCodesUtil
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error code used both for the instrumentation event and for the UI error state.
 */
internal const val UE001 = "UE001"
internal class UserViewModelCreateAnonymousUserRequestClosure1x1(private val viewModel: UserViewModel):
    FlowCollector<Resource<AuthCredentialsDto>> {

    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when (value) {
            is Resource.Loading -> {
                Timber.d("UserToken anon user loading")
                viewModel.setState(UserContract.CreateAnonUserState.Loading)
            }

            is Resource.Empty -> {
                Timber.d("UserToken anon user empty")
                viewModel.setState(UserContract.CreateAnonUserState.Idle)
            }

            is Resource.Success -> {
                Timber.d("UserToken anon user success")
                // Cleared only on Success; Loading, Empty and Error leave the flag unchanged.
                viewModel.creatingUser = false

                viewModel.setState(UserContract.CreateAnonUserState.Success(value.data))
            }

            is Resource.Error -> {
                Timber.e("error fetching anon token: ${value.exception.message}")
                viewModel.instrumentationService.recordEvent(InstrumentEventCategory.Error, UE001)
                if (ErrorCodesUtil.hasMatchingError(value.exception.message)) {
                    Timber.d("UserToken failure: ${value.exception.message}")

                    viewModel.setState(UserContract.CreateAnonUserState.CreateAnonUserError(
                        UE001
                    ))
                    // Idle follows the error at once, so the error state is replaced rather than
                    // kept.
                    viewModel.setState(UserContract.CreateAnonUserState.Idle)
                } else {
                    Timber.d("UserToken anon user create error: ${value.exception.message}")

                    // If the exception message is null, toString() yields the text "null".
                    viewModel.removeUserData(UserContract.ForcedLogoutDetail(
                        value.exception.message.toString(),
                        "error fetching anon token")
                    )
                }
            }

            else -> {}
        }
    }
}
