/*
 * Builds a UiConfigViewModel for Koin around a GetUiRegistrationWallUseCase fetched by type from
 * the scope. That use case must be declared in a loaded Koin module, or scope.get throws.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetUiRegistrationWallUseCase
import com.selrano.descarga.presentation.viewmodels.ui_config.UiConfigViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x30 : Function2<Scope, ParametersHolder, UiConfigViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): UiConfigViewModel = UiConfigViewModel(
        scope.get<GetUiRegistrationWallUseCase>()
    )
}
