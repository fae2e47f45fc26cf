/*
 * A Koin definition for the Mapper that turns VideoStreamQuery.Data into a VideoStreamDto. It
 * supplies the top-level videoStreamResponseMapper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x23 : (Scope, ParametersHolder) -> Mapper<VideoStreamQuery.Data, VideoStreamDto> {
    /**
     * Both arguments are ignored, so parameters given at injection time do not change the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<VideoStreamQuery.Data, VideoStreamDto> {
        return videoStreamResponseMapper
    }
}
