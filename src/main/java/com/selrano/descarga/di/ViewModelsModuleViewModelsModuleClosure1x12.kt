/*
 * Koin definition function that creates a ChannelsViewModel without reading the scope or the
 * parameters, so every call returns a new instance.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.channels.ChannelsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x12 : Function2<Scope, ParametersHolder, ChannelsViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = ChannelsViewModel()
}
