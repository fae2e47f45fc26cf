/*
 * Koin definition that supplies the mapper from RecommendedForYouCarouselQuery.Data to
 * AsyncCarouselDto.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.RecommendedForYouCarouselQuery
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x53 :
    Function2<Scope, ParametersHolder, Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto>> {
    /**
     * Both arguments go unused, and the definition yields recommendedCarouselDataMapper; the
     * trending-now definition shares its AsyncCarouselDto output, but each query type keeps its
     * own mapper.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto> =
        recommendedCarouselDataMapper
}
