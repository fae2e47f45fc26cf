/*
 * Runs as a suspend block that takes a coroutine scope and refreshes the anonymous user's token
 * with the credential's refresh token, handing every result to a RefreshTokenCollector. Without a
 * refresh token it returns without calling the use case.
 */
package com.selrano.descarga.presentation.viewmodels.user

import com.selrano.descarga.domain.dtos.auth.AuthCredentialsDto
import com.selrano.descarga.domain.usecases.RefreshTokenAnonymousUserUseCase
import kotlinx.coroutines.CoroutineScope

class UserViewModelRefreshTokenClosure(private val credential: AuthCredentialsDto, private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (credential.refreshToken != null) {
            val data = viewModel.refreshTokenAnonymousUserUseCase.execute(RefreshTokenAnonymousUserUseCase.Params(credential.refreshToken ?: ""))
            data.collect(
                RefreshTokenCollector(
                    viewModel = viewModel
                )
            )
        } else return
    }
}
