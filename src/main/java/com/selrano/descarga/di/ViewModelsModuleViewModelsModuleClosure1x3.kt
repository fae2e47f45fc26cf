/*
 * Builds a HeroViewModel for Koin with its one dependency, an ActiveHeroPageUseCase, resolved by
 * type from the given scope. If that type has no Koin definition, scope.get throws.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.ActiveHeroPageUseCase
import com.selrano.descarga.presentation.viewmodels.hero.HeroViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x3 : Function2<Scope, ParametersHolder, HeroViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): HeroViewModel = HeroViewModel(
        scope.get<ActiveHeroPageUseCase>()
    )
}
