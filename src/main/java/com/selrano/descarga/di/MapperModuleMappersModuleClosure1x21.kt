/*
 * A Koin definition for the Mapper that converts VideoQuery.Data into a VideoEntity. It returns
 * the top-level videoResponseMapper each time.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.VideoQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x21 : (Scope, ParametersHolder) -> Mapper<VideoQuery.Data, VideoEntity> {
    /**
     * Scope and params are ignored, so parameters have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<VideoQuery.Data, VideoEntity> {
        return videoResponseMapper
    }
}
