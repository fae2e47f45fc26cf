/*
 * A Koin definition for the Mapper that reads a stored VideoRealmEntity back into a VideoEntity.
 * It returns videoDatabaseMapper for every resolution.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x24 : (Scope, ParametersHolder) -> Mapper<VideoRealmEntity, VideoEntity> {
    /**
     * The scope and params supplied by Koin go unused, so injected parameters are dropped.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<VideoRealmEntity, VideoEntity> {
        return videoDatabaseMapper
    }
}
