/*
 * Creates a NavigationViewModel with its single NavigationUseCase, resolved by type from the Koin
 * scope each time invoke runs.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.NavigationUseCase
import com.selrano.descarga.presentation.viewmodels.navigation.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x2 : (Scope, ParametersHolder) -> NavigationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationViewModel {
        // A new view model object is built on every call.
        return NavigationViewModel(
            scope.get<NavigationUseCase>()
        )
    }
}
