/*
 * Supplies Koin with a ForgotPasswordScreenViewModel, built by its no-argument constructor on each
 * invoke, without resolving anything from the given scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.forgot_password.ForgotPasswordScreenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x23 : Function2<Scope, ParametersHolder, ForgotPasswordScreenViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ForgotPasswordScreenViewModel = ForgotPasswordScreenViewModel()
}
