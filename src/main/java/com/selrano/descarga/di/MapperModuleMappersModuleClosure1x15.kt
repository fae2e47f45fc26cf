/*
 * A Koin definition for the Mapper that turns a single
 * SpecialEpgCategoriesBasicQuery.SpecialEpgCategory item into an EpgCategoryEntity. Unlike the
 * query-Data mappers, it works on one item.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x15 :
    (Scope, ParametersHolder) -> Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity> {
    /**
     * The scope and params from Koin are ignored.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity> {
        // Hands back the top-level specialEpgCategoriesBasicMapper without wrapping it.
        return specialEpgCategoriesBasicMapper
    }
}
