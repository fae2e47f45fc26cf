/*
 * Koin definition function for a Mapper from ContentNodeRealmEntity to ContentNodeEntity, the step
 * before contentNodeEntityMapper's ContentNodeEntity input.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.entities.uipage.ContentNodeEntity
import com.selrano.descarga.data.local.entities.ContentNodeRealmEntity
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MapperModuleMappersModuleClosure1x32 :
    (Scope, ParametersHolder) -> Mapper<ContentNodeRealmEntity, ContentNodeEntity> {
    /**
     * Returns contentNodeDatabaseMapper and ignores the scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Mapper<ContentNodeRealmEntity, ContentNodeEntity> = contentNodeDatabaseMapper
}
