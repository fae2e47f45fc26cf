/*
 * Collects navigation effects for the splash fragment and reacts only to the Retry effect.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.config.states.ConfigContract
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract
import kotlinx.coroutines.flow.FlowCollector

// Requests the profile again when navigation asks for a retry
internal class BaseSplashScreenFragmentValidateAnonymousTokenClosure4x1(
    private val fragment: BaseSplashScreenFragment<*>
) : FlowCollector<NavContract.Effect> {
    /**
     * Runs once for each emitted effect on the collecting coroutine; every effect other than Retry
     * is dropped with no side effect.
     */
    override suspend fun emit(value: NavContract.Effect) {
        if (value == NavContract.Effect.Retry) {
            fragment.configViewModel.setEvent(ConfigContract.Event.GetProfile(true))
        }
    }
}
