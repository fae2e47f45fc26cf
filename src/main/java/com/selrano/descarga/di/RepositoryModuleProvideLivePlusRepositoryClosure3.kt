/*
 * Builds the live-plus remote data source requested by Closure4 from the bootstrap services
 * client, two response mappers and the app configuration.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.LivePlusDatasource
import com.selrano.descarga.data.remote.datasources.LivePlusApiDataSource
import com.selrano.descarga.data.remote.services.CapiBootstrapServices
import com.selrano.descarga.domain.features.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideLivePlusRepositoryClosure3 : (Scope, ParametersHolder) -> LivePlusDatasource {
    /**
     * The two mappers are found by qualifier name with their types inferred from their constructor
     * positions, while the services client and the configuration are found by type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LivePlusDatasource =
        LivePlusApiDataSource(
            scope.get<CapiBootstrapServices>(),
            scope.get(named("LiveControlResponseMapper")),
            scope.get(named("TakeOverResponseMapper")),
            scope.get<AppConfiguration>()
        )
}
