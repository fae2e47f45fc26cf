/*
 * Supplies Koin with a ContextSubMenuViewModel, built by its no-argument constructor on each
 * invoke, without resolving anything from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.dialogs.ContextSubMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x26 : Function2<Scope, ParametersHolder, ContextSubMenuViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ContextSubMenuViewModel = ContextSubMenuViewModel()
}
