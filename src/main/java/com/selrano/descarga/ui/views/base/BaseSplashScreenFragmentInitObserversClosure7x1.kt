/*
 * Handles tools effects for the splash fragment. A Braze error makes the fragment go on to load
 * the profile, a tools error is only logged, and any other effect is ignored.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.domain.utils.logger.Timber
import com.selrano.descarga.presentation.viewmodels.tools.states.ToolsContract
import kotlinx.coroutines.flow.FlowCollector

internal class BaseSplashScreenFragmentInitObserversClosure7x1(
    private val fragment: BaseSplashScreenFragment<*>,
) : FlowCollector<ToolsContract.Effect> {

    override suspend fun emit(value: ToolsContract.Effect) {
        when (value) {
            is ToolsContract.Effect.BrazeError -> {
                fragment.loadProfile()
            }

            is ToolsContract.Effect.ToolsError -> {
                Timber.e("Tools Error -> ${value.message}")
            }

            else -> Unit
        }
    }
}
