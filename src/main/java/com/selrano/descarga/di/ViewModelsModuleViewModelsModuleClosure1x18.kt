/*
 * Creates a VodViewModel from five page, carousel and sync use cases, each resolved by type from
 * the Koin scope passed to invoke.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import com.selrano.descarga.domain.usecases.LoadPageUseCase
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.presentation.viewmodels.vod.VodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x18 : (Scope, ParametersHolder) -> VodViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): VodViewModel {
        // Each get throws if the scope has no definition for that type, so a missing registration
        // fails here when the view model is requested, not at compile time.
        return VodViewModel(
            scope.get<LoadPageUseCase>(),
            scope.get<LoadVideoCardPageUseCase>(),
            scope.get<LoadLiveVideoCarouselUseCase>(),
            scope.get<LoadLiveVideoCarouselPageUseCase>(),
            scope.get<SyncSportEventsUseCase>()
        )
    }
}
