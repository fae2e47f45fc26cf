/*
 * Koin definition function that builds a DeepLinkViewModel, resolving its single
 * preferencesRepository dependency from the scope and ignoring the passed parameters.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.deeplink.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x15 : Function2<Scope, ParametersHolder, DeepLinkViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = DeepLinkViewModel(preferencesRepository = scope.get())
}
