/*
 * Maps each resource from the EvreRen flow onto the view model's login state or, on success, hands
 * control back to loginUser.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the EvreRen challenge result; on success it retries the login with the same
 * credentials.
 */
internal class UserViewModelLoginUserClosure2x1(
    private val viewModel: UserViewModel,
    private val email: String,
    private val password: String
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        Timber.d("EvreRen collect state ${value::class.java.name}")
        when (value) {
            is Resource.Success -> {
                // onConsumed runs before loginUser is re-entered with the third argument set to
                // true, so it takes effect ahead of the second login attempt; Empty and any other
                // result change nothing.
                viewModel.evreRenManager.onConsumed()
                viewModel.loginUser(email, password, true)
            }
            is Resource.Error -> {
                viewModel.setState(UserContract.LoginUserState.Error)
            }
            is Resource.Loading -> {
                viewModel.setState(UserContract.LoginUserState.Loading)
            }
            // Do nothing
            else -> Unit
        }
    }
}
