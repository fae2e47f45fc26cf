/*
 * Supplies Koin with a PopUpMenuDialogViewModel, built by its no-argument constructor on each
 * invoke, without resolving anything from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.detailspage.PopUpMenuDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x25 : Function2<Scope, ParametersHolder, PopUpMenuDialogViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): PopUpMenuDialogViewModel = PopUpMenuDialogViewModel()
}
