/*
 * Runs anonymous-user registration for a RegisterAnonymousUser event. With valid credentials it
 * registers straight away; otherwise it asks getNewCredentialsAndRegister for new ones and
 * registers inside that callback.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.dtos.auth.isValid
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract

internal class UserViewModelHandleEventClosure5x1(
    private val credentials: AuthCredentialsDto,
    private val viewModel: UserViewModel,
    private val event: UserContract.Event
) : () -> Unit{
    override fun invoke() {
        // The casts assume the event is RegisterAnonymousUser; any other Event type throws
        // ClassCastException when invoked.
        if (credentials.isValid()) {
            viewModel.registerAnonymousUser(
                credentials,
                (event as UserContract.Event.RegisterAnonymousUser).email,
                (event as UserContract.Event.RegisterAnonymousUser).password
            )
        } else {
            // Registration here happens only when the callback supplies a credential.
            viewModel.getNewCredentialsAndRegister { credential ->
                viewModel.registerAnonymousUser(
                    credential,
                    (event as UserContract.Event.RegisterAnonymousUser).email,
                    (event as UserContract.Event.RegisterAnonymousUser).password
                )
            }
        }
    }
}
