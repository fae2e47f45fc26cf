/*
 * Builds an AsyncCarouselsViewModel for Koin from two carousel use cases, each resolved by type
 * from the given scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetRecommendedForYouCarouselUseCase
import com.selrano.descarga.domain.usecases.GetTrendingNowCarouselUseCase
import com.selrano.descarga.presentation.viewmodels.asynccarousels.AsyncCarouselsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelsModuleViewModelsModuleClosure1x27 : Function2<Scope, ParametersHolder, AsyncCarouselsViewModel> {
    /**
     * Both use cases need Koin definitions, or scope.get throws. They are passed in the
     * constructor's parameter order: the recommended-for-you use case first, then trending-now.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): AsyncCarouselsViewModel = AsyncCarouselsViewModel(
        scope.get<GetRecommendedForYouCarouselUseCase>(),
        scope.get<GetTrendingNowCarouselUseCase>()
    )
}
