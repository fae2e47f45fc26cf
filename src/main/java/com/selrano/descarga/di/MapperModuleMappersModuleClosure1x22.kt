/*
 * A Koin definition for the Mapper from VideoEntity to VideoDto. It hands back videoEntityMapper
 * on each resolution.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x22 : (Scope, ParametersHolder) -> Mapper<VideoEntity, VideoDto> {
    /**
     * Neither the scope nor the parameters Koin passes are read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<VideoEntity, VideoDto> {
        return videoEntityMapper
    }
}
