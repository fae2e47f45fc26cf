/*
 * Provides a Mapper from HeroTrackerRealmEntity to HeroTrackerDto in the shape Koin expects of a
 * definition lambda.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x30 :
    (Scope, ParametersHolder) -> Mapper<HeroTrackerRealmEntity, HeroTrackerDto> {
    /**
     * Both arguments are ignored, and heroTrackerDatabaseMapper is returned as is.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<HeroTrackerRealmEntity, HeroTrackerDto> = heroTrackerDatabaseMapper
}
