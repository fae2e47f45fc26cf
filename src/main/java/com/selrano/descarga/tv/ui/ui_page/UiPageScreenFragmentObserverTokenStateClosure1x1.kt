/*
 * Collects the user view model's effects and logs each one, showing a network error with code
 * UE002 when a token refresh fails.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.user.states.UserContract
import kotlinx.coroutines.CoroutineScope

internal class UiPageScreenFragmentObserverTokenStateClosure1x1(
    private val fragment: UiPageScreenFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.userViewModel.effect.collect { value ->
            Timber.d("UserToken observerTokenState response $value")
            // Every other effect is only logged.
            if (value is UserContract.Effect.RefreshTokenError) {
                fragment.showNetworkError("UE002", navControllerDelegate = fragment::showErrorDialog)
            }
        }
    }
}
