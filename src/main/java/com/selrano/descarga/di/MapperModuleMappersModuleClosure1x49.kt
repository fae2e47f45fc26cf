/*
 * Koin definition that resolves the mapper from ExtraVideosQuery.Data to a list of VideoEntity,
 * the same result type as the similar-videos mapper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x49 :
    Function2<Scope, ParametersHolder, Mapper<ExtraVideosQuery.Data, List<@JvmSuppressWildcards VideoEntity>>> {
    /**
     * Returns extraVideosMapper, and the scope and parameters are never read.
     */
    override fun invoke(
        factory: Scope,
        parametersHolder: ParametersHolder
    ): Mapper<ExtraVideosQuery.Data, List<@JvmSuppressWildcards VideoEntity>> =
        extraVideosMapper
}
