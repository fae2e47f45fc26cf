/*
 * Creates a ToolsViewModel from three dependencies looked up by type in the given Koin scope, in
 * the shape Koin uses for a definition.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.usecases.BrazeUseCase
import com.selrano.descarga.domain.usecases.ToolsUseCase
import com.selrano.descarga.presentation.viewmodels.tools.ToolsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x17 : (Scope, ParametersHolder) -> ToolsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ToolsViewModel {
        // Arguments are positional, so the get calls must keep the constructor's parameter order.
        return ToolsViewModel(
            scope.get<ToolsUseCase>(),
            scope.get<BrazeUseCase>(),
            scope.get<UserPreferencesRepository>()
        )
    }
}
