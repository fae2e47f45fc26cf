/*
 * A Koin definition for the Mapper that turns ChannelQuery.Data into an EpgChannelDto. It hands
 * back the top-level channelResponseMapper and ignores both arguments.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x11 : (Scope, ParametersHolder) -> Mapper<ChannelQuery.Data, EpgChannelDto> {
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<ChannelQuery.Data, EpgChannelDto> {
        // Whatever channelResponseMapper yields when read is what callers get.
        return channelResponseMapper
    }
}
