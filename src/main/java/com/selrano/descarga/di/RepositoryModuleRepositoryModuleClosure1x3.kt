/*
 * Provides the ConfigurationRepository by wrapping the scope's ConfigurationDataSource in a
 * ConfigurationDataRepository.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ConfigurationDataSource
import com.selrano.descarga.data.repositories.ConfigurationDataRepository
import com.selrano.descarga.domain.repositories.ConfigurationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x3 : Function2<Scope, ParametersHolder, ConfigurationRepository> {
    /**
     * The declared return type is the interface, so callers of this function get a
     * ConfigurationRepository and never see the ConfigurationDataRepository class.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigurationRepository =
        ConfigurationDataRepository(
            scope.get<ConfigurationDataSource>()
        )
}
