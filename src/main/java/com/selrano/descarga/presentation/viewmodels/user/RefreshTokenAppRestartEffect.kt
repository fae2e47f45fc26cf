/*
 * A shared singleton function that yields the AppRestartRequired effect for setEffect each time it
 * is invoked.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

object RefreshTokenAppRestartEffect : () -> UserContract.Effect {
    override fun invoke(): UserContract.Effect {
        return UserContract.Effect.AppRestartRequired
    }
}
