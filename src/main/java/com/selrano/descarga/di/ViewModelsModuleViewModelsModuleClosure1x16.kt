package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.tracking.WelredorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for WelredorViewModel; it needs nothing from the scope or parameters.
 */
internal object ViewModelsModuleViewModelsModuleClosure1x16 : Function2<Scope, ParametersHolder, WelredorViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = WelredorViewModel()
}
