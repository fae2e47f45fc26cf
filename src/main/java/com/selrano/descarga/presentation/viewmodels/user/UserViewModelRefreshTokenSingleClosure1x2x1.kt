/*
 * Gives the RefreshTokenSingleCompleted effect as a no-argument function, the shape setEffect
 * takes.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

object UserViewModelRefreshTokenSingleClosure1x2x1 : Function0<UserContract.Effect> {
    override fun invoke(): UserContract.Effect {
        return UserContract.Effect.RefreshTokenSingleCompleted
    }
}
