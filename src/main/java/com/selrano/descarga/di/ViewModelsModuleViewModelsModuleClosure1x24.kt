/*
 * Supplies Koin with a SettingsScreenViewModel, built by its no-argument constructor on each
 * invoke, without resolving anything from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.settings.SettingsScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x24 : Function2<Scope, ParametersHolder, SettingsScreenViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SettingsScreenViewModel = SettingsScreenViewModel()
}
