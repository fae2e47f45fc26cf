/*
 * Koin definition function that builds a VideoPlayerViewModel from five scope lookups, ignoring
 * the passed parameters.
 */
package com.selrano.descarga.di

import com.selrano.descarga.presentation.viewmodels.videoplayer.VideoPlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x14 : Function2<Scope, ParametersHolder, VideoPlayerViewModel> {
    /**
     * Each lookup's type comes from its named parameter, so all five types need a definition or
     * Koin throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = VideoPlayerViewModel(
        getBidLinksUseCase = scope.get(),
        preferences = scope.get(),
        userHelper = scope.get(),
        environmentConfig = scope.get(),
        uiPlaybackPaywallUseCase = scope.get(),
    )
}
