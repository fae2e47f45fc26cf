/*
 * Returns RefreshTokenSingleCompleted on each call, in the same shape as a setEffect builder
 * lambda.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

object UserViewModelRefreshTokenSingleClosure1x3 : Function0<UserContract.Effect> {
    override fun invoke(): UserContract.Effect {
        return UserContract.Effect.RefreshTokenSingleCompleted
    }
}
