/*
 * Creates a SportsEventViewModel from GetSportsEventByIdUseCase and
 * GetRelatedSportsEventCardsUseCase, both resolved by type from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetRelatedSportsEventCardsUseCase
import com.selrano.descarga.domain.usecases.GetSportsEventByIdUseCase
import com.selrano.descarga.presentation.viewmodels.detailspage.SportsEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x9 :
    Function2<Scope, ParametersHolder, SportsEventViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SportsEventViewModel {
        // Each invoke yields a separate view model. A missing definition for either use case makes
        // Koin throw here.
        return SportsEventViewModel(
            getSportsEventByIdUseCase = scope.get<GetSportsEventByIdUseCase>(),
            getRelatedSportsEventCardsUseCase = scope.get<GetRelatedSportsEventCardsUseCase>()
        )
    }
}
