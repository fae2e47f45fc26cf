/*
 * Turns a boolean flow into UserLoggedState: true sets Idle and false sets Success, with no other
 * effect.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.flow.FlowCollector

internal class UserViewModelCheckIfSignedInClosure1x1(private val viewModel: UserViewModel):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each emission overwrites the previous state.
        if (value) {
            viewModel.setState(UserContract.UserLoggedState.Idle)
        } else {
            viewModel.setState(UserContract.UserLoggedState.Success)
        }
    }
}
