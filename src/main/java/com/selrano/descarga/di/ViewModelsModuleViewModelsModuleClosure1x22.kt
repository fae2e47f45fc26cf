/*
 * Supplies Koin with a LoginScreenViewModel, built by its no-argument constructor on each invoke,
 * without resolving anything from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.login.LoginScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x22 : Function2<Scope, ParametersHolder, LoginScreenViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LoginScreenViewModel = LoginScreenViewModel()
}
