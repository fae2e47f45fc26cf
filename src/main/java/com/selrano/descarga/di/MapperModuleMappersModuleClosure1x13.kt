/*
 * A Koin definition for the Mapper that converts EpgCategoriesQuery.Data into an
 * EpgCategoriesEntity, the data-layer shape.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x13 :
    (Scope, ParametersHolder) -> Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity> {
    /**
     * Koin calls this with the resolving scope and any parameters. Neither is read here.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity> {
        // The result is the top-level epgCategoriesResponseMapper, unchanged.
        return epgCategoriesResponseMapper
    }
}
