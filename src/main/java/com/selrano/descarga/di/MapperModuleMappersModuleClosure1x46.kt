/*
 * Koin definition that resolves the mapper from VideoCarouselContentsQuery.Data to ContentsEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x46 :
    Function2<Scope, ParametersHolder, Mapper<VideoCarouselContentsQuery.Data, ContentsEntity>> {
    /**
     * Returns videoContentsCarouselMapper as it is, and neither argument feeds the result, so no
     * injected parameters are needed to resolve it.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<VideoCarouselContentsQuery.Data, ContentsEntity> =
        videoContentsCarouselMapper
}
