/*
 * Supplies ToolsRepository as a ToolsDataRepository backed by whichever ToolsRemoteDataSource the
 * scope holds.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ToolsRemoteDataSource
import com.selrano.descarga.data.repositories.ToolsDataRepository
import com.selrano.descarga.domain.repositories.ToolsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for ToolsRepository
 */
internal object RepositoryModuleRepositoryModuleClosure1x7 : Function2<Scope, ParametersHolder, ToolsRepository> {
    /**
     * The data source comes from the container, so changing its binding changes the repository's
     * backend without editing this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToolsRepository =
        ToolsDataRepository(
            scope.get<ToolsRemoteDataSource>()
        )
}
