/*
 * Stateless collector of navigation effects that only writes a debug log line when a Retry effect
 * arrives; every other effect passes through with no action.
 */
package com.selrano.descarga.tv.ui.ui_page

import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.navigation.states.NavContract

import kotlinx.coroutines.flow.FlowCollector

object UiPageScreenFragmentInitObserversClosure10x1 : FlowCollector<NavContract.Effect> {
    override suspend fun emit(effect: NavContract.Effect) {
        if (effect == NavContract.Effect.Retry) {
            Timber.d("Attempt to reload the screen")
        }
    }
}
