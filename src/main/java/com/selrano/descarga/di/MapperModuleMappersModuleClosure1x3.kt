/*
 * Koin definition function yielding a Mapper from ContinueWatchingQuery.Data to
 * ContinueWatchingEntity, taken from a declaration in this package.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.queries.ContinueWatchingQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x3 :
    (Scope, ParametersHolder) -> Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity> {
    /**
     * The scope and parameters play no part; the result is continueWatchingDataMapper, whatever
     * values are passed in.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity> = continueWatchingDataMapper
}
