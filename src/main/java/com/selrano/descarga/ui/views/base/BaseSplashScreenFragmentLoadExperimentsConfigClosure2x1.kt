/*
 * Collects experimental-gates effects for a splash fragment, and acts only on a configuration
 * error; every other effect is ignored.
 */
package com.selrano.descarga.ui.views.base

import com.selrano.descarga.presentation.viewmodels.experimental_gates.states.ExperimentalGatesContract
import kotlinx.coroutines.flow.FlowCollector

class BaseSplashScreenFragmentLoadExperimentsConfigClosure2x1(
    private val fragment: BaseSplashScreenFragment<*>
) : FlowCollector<ExperimentalGatesContract.Effect> {

    override suspend fun emit(value: ExperimentalGatesContract.Effect) {
        when (value) {
            is ExperimentalGatesContract.Effect.ExperimentsConfigError -> {
                // The gate is set up with an empty list before navigation loads, so startup goes
                // on with no experiments.
                fragment.experimentsGateHelper.setupExperimentsGate(emptyList())
                fragment.loadNavigation()
            }
            else -> {}
        }
    }
}
