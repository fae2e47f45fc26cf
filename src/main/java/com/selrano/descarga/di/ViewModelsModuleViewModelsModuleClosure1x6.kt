/*
 * Produces an ExperimentalGatesViewModel from GetExperimentalGatesUseCase and
 * GetExperimentsConfigUseCase, both found in the Koin scope. The second is passed under the name
 * experimentConfigByKey.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetExperimentalGatesUseCase
import com.selrano.descarga.domain.usecases.GetExperimentsConfigUseCase
import com.selrano.descarga.presentation.viewmodels.experimental_gates.ExperimentalGatesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x6 :
    Function2<Scope, ParametersHolder, ExperimentalGatesViewModel> {
    /**
     * Koin throws if either use case has no definition in the scope, so a partly built view model
     * is never returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ExperimentalGatesViewModel =
        ExperimentalGatesViewModel(
            experimentalGatesUseCase = scope.get<GetExperimentalGatesUseCase>(),
            experimentConfigByKey = scope.get<GetExperimentsConfigUseCase>(),
        )
}
