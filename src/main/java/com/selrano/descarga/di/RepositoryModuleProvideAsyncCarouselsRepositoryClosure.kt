/*
 * Creates GetRecommendedForYouCarouselUseCase, with Koin filling its two constructor arguments
 * from registered definitions by type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetRecommendedForYouCarouselUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAsyncCarouselsRepositoryClosure: Definition<GetRecommendedForYouCarouselUseCase> = {
    GetRecommendedForYouCarouselUseCase(
        get(),
        get()
    )
}
