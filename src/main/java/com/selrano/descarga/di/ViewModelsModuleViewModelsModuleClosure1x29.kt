/*
 * Builds an IzziViewModel for Koin from GetIzziAccountInfoUseCase and the user preferences
 * repository, both resolved by type from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.usecases.GetIzziAccountInfoUseCase
import com.selrano.descarga.presentation.viewmodels.izzi.IzziViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x29 : Function2<Scope, ParametersHolder, IzziViewModel> {
    /**
     * The arguments follow the constructor's parameter order. If either type lacks a Koin
     * definition, scope.get throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): IzziViewModel = IzziViewModel(
        scope.get<GetIzziAccountInfoUseCase>(),
        scope.get<UserPreferencesRepository>()
    )
}
