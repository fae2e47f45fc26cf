/*
 * Returns a new SeriesDetailsViewModel on each call through its no-argument constructor, needing
 * nothing from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.detailspage.SeriesDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x7 :
    Function2<Scope, ParametersHolder, SeriesDetailsViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SeriesDetailsViewModel = SeriesDetailsViewModel()
}
