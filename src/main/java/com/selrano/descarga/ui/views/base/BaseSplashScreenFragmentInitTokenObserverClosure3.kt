/*
 * Suspending block that collects the user view model's effect flow, passing each effect to an
 * InitTokenEffectCollector, which calls onError once per effect whatever its type.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.user.UserViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Collects initialization effects from the UserViewModel.
 */
internal class BaseSplashScreenFragmentInitTokenObserverClosure3(
    private val userViewModel: UserViewModel,
    private val onError: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        userViewModel.effect.collect(InitTokenEffectCollector(onError))
    }
}
