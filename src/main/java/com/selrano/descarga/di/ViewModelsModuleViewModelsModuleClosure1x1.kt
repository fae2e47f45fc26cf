/*
 * Koin definition function that creates a MainScreenViewModel with no dependencies.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.mainscreen.MainScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x1 : Function2<Scope, ParametersHolder, MainScreenViewModel> {
    /**
     * Both the scope and the parameters are ignored, so each call returns a new instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = MainScreenViewModel()
}
