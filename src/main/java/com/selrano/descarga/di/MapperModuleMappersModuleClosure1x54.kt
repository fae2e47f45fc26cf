/*
 * Koin definition that supplies the mapper from TrendingNowCarouselQuery.Data to AsyncCarouselDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.TrendingNowCarouselQuery
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x54 :
    Function2<Scope, ParametersHolder, Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto>> {
    /**
     * Returns trendingNowCarouselDataMapper without reading the scope or the parameters, and only
     * the input query type tells it apart from the recommended carousel mapper.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto> =
        trendingNowCarouselDataMapper
}
