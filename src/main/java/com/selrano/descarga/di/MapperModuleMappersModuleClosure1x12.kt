/*
 * A Koin definition for the Mapper from the stored EpgChannelRealmEntity to EpgChannelDto. It
 * returns channelDatabaseMapper whenever Koin resolves that generic Mapper type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x12 : (Scope, ParametersHolder) -> Mapper<EpgChannelRealmEntity, EpgChannelDto> {
    /**
     * Scope and params go unused, so injection-time parameters have no effect.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<EpgChannelRealmEntity, EpgChannelDto> {
        return channelDatabaseMapper
    }
}
