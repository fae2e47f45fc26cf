/*
 * Completion callback that sets LogoutUserState.Success with the stored forced-logout detail; it
 * does not read the Throwable argument, so the state is the same either way.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

class UserViewModelRemoveUserDataClosure1x2(
    private val model: UserViewModel,
    private val forcedLogoutDetail: UserContract.ForcedLogoutDetail?
    ) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        model.setState(UserContract.LogoutUserState.Success(forcedLogoutDetail))
    }
}
