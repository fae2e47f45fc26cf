/*
 * Builds a LivePlusViewModel for Koin from two live use cases and an IInstrumentationService, each
 * looked up by type in the given scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetLiveControlUseCase
import com.selrano.descarga.domain.usecases.GetLiveTakeOverUseCase
import com.selrano.descarga.domain.utils.IInstrumentationService
import com.selrano.descarga.presentation.viewmodels.liveplus.LivePlusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x28 : Function2<Scope, ParametersHolder, LivePlusViewModel> {
    /**
     * The three arguments are positional and must match the LivePlusViewModel constructor's order.
     * If any of the three types lacks a Koin definition, scope.get throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LivePlusViewModel = LivePlusViewModel(
        scope.get<GetLiveControlUseCase>(),
        scope.get<GetLiveTakeOverUseCase>(),
        scope.get<IInstrumentationService>()
    )
}
