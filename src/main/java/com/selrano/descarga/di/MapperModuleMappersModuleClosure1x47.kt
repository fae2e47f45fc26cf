/*
 * Koin definition that resolves the mapper from SportsCarouselContentsQuery.Data to
 * ContentsEntity, the same target type as the video carousel definition in
 * MapperModuleMappersModuleClosure1x46.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x47 :
    Function2<Scope, ParametersHolder, Mapper<SportsCarouselContentsQuery.Data, ContentsEntity>> {
    /**
     * Both arguments are ignored, and the result is whatever sportsContentsCarouselMapper holds.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<SportsCarouselContentsQuery.Data, ContentsEntity> =
        sportsContentsCarouselMapper
}
