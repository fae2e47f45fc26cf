/*
 * Maps each Resource from the anonymous-user registration flow to a RegisterAnonUserState on
 * UserViewModel and logs every step. Loading, Success and Empty become Loading, Success with the
 * credentials, and Idle. Errors are logged and carried into RegisterUserError.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

class UserViewModelRegisterAnonymousUserClosure1x1x1(private val model: UserViewModel) :
    FlowCollector<Resource<AuthCredentialsDto>> {

    override suspend fun emit(value: Resource<AuthCredentialsDto>) {
        when(value) {
            is Resource.Error -> {
                Timber.d("Register anon user create error: ${value.exception.message}")
                // Only the exception's message reaches the state; the exception object itself is
                // not passed on.
                model.setState(UserContract.RegisterAnonUserState.RegisterUserError(value.exception.message))
            }
            is Resource.Loading -> {
                Timber.d("Register  anon user loading")
                model.setState(UserContract.RegisterAnonUserState.Loading)
            }
            is Resource.Success -> {
                Timber.d("Register anon user success")
                // value.data is passed on as it is, without the invalid-token check that the
                // refresh collector makes.
                model.setState(UserContract.RegisterAnonUserState.Success(value.data))
            }
            is Resource.Empty -> {
                Timber.d("Register anon user empty")
                model.setState(UserContract.RegisterAnonUserState.Idle)
            }
        }
    }
}
