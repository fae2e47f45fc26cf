/*
 * Creates GetTrendingNowCarouselUseCase, and each get() resolves one constructor argument by its
 * declared type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetTrendingNowCarouselUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAsyncCarouselsRepositoryClosure2: Definition<GetTrendingNowCarouselUseCase> = {
    GetTrendingNowCarouselUseCase(
        get(),
        get()
    )
}
