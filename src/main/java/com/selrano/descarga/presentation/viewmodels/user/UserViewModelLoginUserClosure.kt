/*
 * Runs a login by passing the given email and password to the view model's login use case and
 * mapping each emitted resource onto LoginUserState. The class is a suspend function type taking a
 * CoroutineScope, which the body does not use, and it suspends inside collect until the use case
 * flow completes.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.LoginUserUseCase
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope

internal class UserViewModelLoginUserClosure(
    private val email: String,
    private val password: String,
    private val viewModel: UserViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = LoginUserUseCase.Params(
            email,
            password
        )
        // Success carries the use case data into LoginUserState.Success, while Empty falls to the
        // else branch and leaves the state unchanged.
        viewModel.loginUserUseCase.execute(params).collect {
            when (it) {
                is Resource.Success -> {
                    Timber.d("LoginUser response success")
                    viewModel.setState(
                        UserContract.LoginUserState.Success(
                            it.data
                        )
                    )
                }
                is Resource.Loading -> {
                    Timber.d("LoginUser response loading")
                    viewModel.setState(UserContract.LoginUserState.Loading)
                }
                is Resource.Error -> {
                    Timber.d("LoginUser response error ${it.exception.message}")
                    viewModel.setState(UserContract.LoginUserState.Error)
                }
                else -> {
                    /** NO-OP **/
                }
            }
        }
    }
}
