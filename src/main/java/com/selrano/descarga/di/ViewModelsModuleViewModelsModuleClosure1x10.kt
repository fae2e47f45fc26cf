/*
 * Koin definition function that builds an EpisodesViewModel from one scope lookup, ignoring the
 * passed parameters.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.detailspage.EpisodesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x10 : Function2<Scope, ParametersHolder, EpisodesViewModel> {
    /**
     * scope.get() takes its type from the getEpisodes parameter, and Koin throws if that type has
     * no definition.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = EpisodesViewModel(
        getEpisodes = scope.get(),
    )
}
