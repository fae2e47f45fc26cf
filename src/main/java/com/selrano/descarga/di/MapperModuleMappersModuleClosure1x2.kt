/*
 * A Koin definition for the Mapper from ContinueWatchingEntity to ContinueWatchingDto. It gives
 * back continueWatchingEntityMapper whenever that type is resolved.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x2 : (Scope, ParametersHolder) -> Mapper<ContinueWatchingEntity, ContinueWatchingDto> {
    /**
     * The scope and params are not read, so injected parameters do not alter the returned mapper.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<ContinueWatchingEntity, ContinueWatchingDto> {
        return continueWatchingEntityMapper
    }
}
