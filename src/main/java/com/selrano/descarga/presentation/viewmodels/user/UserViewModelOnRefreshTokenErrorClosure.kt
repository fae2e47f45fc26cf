/*
 * Singleton function object that always yields the RefreshTokenError effect each time it is
 * invoked.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

internal object UserViewModelOnRefreshTokenErrorClosure : () -> UserContract.Effect {
    override fun invoke(): UserContract.Effect =
        UserContract.Effect.RefreshTokenError
}
