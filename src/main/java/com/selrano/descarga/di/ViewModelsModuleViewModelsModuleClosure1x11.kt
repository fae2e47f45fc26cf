/*
 * Koin definition function that builds an EpgViewModel from two dependencies resolved through the
 * scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.epg.EpgViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x11 : Function2<Scope, ParametersHolder, EpgViewModel> {
    /**
     * The passed parameters are unused, and each lookup's type comes from the constructor
     * parameter it feeds.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = EpgViewModel(getEpgCategoriesUseCase = scope.get(), epgSyncUseCase = scope.get())
}
