/*
 * A Koin definition for the Mapper that lifts an EpgCategoriesEntity into an EpgCategoriesDto. It
 * returns epgCategoriesEntityMapper for every resolution.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A [Mapper] factory to be used by koin
 */
internal object MapperModuleMappersModuleClosure1x17 : (Scope, ParametersHolder) -> Mapper<EpgCategoriesEntity, EpgCategoriesDto> {
    /**
     * The scope and parameters passed by Koin are unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper<EpgCategoriesEntity, EpgCategoriesDto> {
        return epgCategoriesEntityMapper
    }
}
