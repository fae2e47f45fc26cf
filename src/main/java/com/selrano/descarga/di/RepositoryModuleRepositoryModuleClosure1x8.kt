/*
 * Supplies ToolsRemoteDataSource as a ToolsApiDataSource that combines the TrueOptickApiServices
 * and BrazeApiServices bindings from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ToolsRemoteDataSource
import com.selrano.descarga.data.remote.datasources.ToolsApiDataSource
import com.selrano.descarga.data.remote.services.BrazeApiServices
import com.selrano.descarga.data.remote.services.TrueOptickApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for [ToolsRemoteDataSource]
 */
internal object RepositoryModuleRepositoryModuleClosure1x8 : Function2<Scope, ParametersHolder, ToolsRemoteDataSource> {
    /**
     * ToolsRepository's definition resolves this data source, so both API services must be bound
     * before a ToolsRepository can be created. If either one is missing, resolution throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToolsRemoteDataSource =
        ToolsApiDataSource(
            scope.get<TrueOptickApiServices>(),
            scope.get<BrazeApiServices>()
        )
}
