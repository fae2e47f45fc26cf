/*
 * Assembles a VodViewModelDependencies holder from seven use cases fetched by type from the Koin
 * scope: the five that the VodViewModel factory resolves, plus SubscriptionUseCase and
 * GetRefreshTokenStateUseCase.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase
import com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase
import com.selrano.descarga.domain.usecases.LoadPageUseCase
import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SubscriptionUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.presentation.models.VodViewModelDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x19 : (Scope, ParametersHolder) -> VodViewModelDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): VodViewModelDependencies {
        // The get calls run left to right in argument order. Whether two holders share a use case
        // instance depends on how that use case is registered, because this code only asks the
        // scope for it.
        return VodViewModelDependencies(
            scope.get<LoadPageUseCase>(),
            scope.get<LoadVideoCardPageUseCase>(),
            scope.get<LoadLiveVideoCarouselUseCase>(),
            scope.get<LoadLiveVideoCarouselPageUseCase>(),
            scope.get<SyncSportEventsUseCase>(),
            scope.get<SubscriptionUseCase>(),
            scope.get<GetRefreshTokenStateUseCase>()
        )
    }
}
