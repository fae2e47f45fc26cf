/*
 * Provides AsyncCarouselsApiDataSource as the AsyncCarouselsRemoteDataSource binding.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.AsyncCarouselsRemoteDataSource
import com.selrano.descarga.data.remote.datasources.AsyncCarouselsApiDataSource
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The first argument is resolved by plain type lookup, and named qualifiers choose between the two
 * mapper definitions, so the strings must follow the constructor's parameter order.
 */
internal val RepositoryModuleProvideAsyncCarouselsRepositoryClosure3: Definition<AsyncCarouselsRemoteDataSource> = {
    AsyncCarouselsApiDataSource(
        get(),
        get(named("RecommendedForYouDataMapper")),
        get(named("TrendingNowCarouselDataMapper"))
    )
}
