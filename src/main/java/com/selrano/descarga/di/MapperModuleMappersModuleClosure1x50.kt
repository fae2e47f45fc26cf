/*
 * Koin definition that resolves the mapper from UpNextQuery.Data to a list of VideoEntity.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x50 :
    Function2<Scope, ParametersHolder, Mapper<UpNextQuery.Data, List<@JvmSuppressWildcards VideoEntity>>> {
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<UpNextQuery.Data, List<@JvmSuppressWildcards VideoEntity>> =
        upNextVideoMapper
}
