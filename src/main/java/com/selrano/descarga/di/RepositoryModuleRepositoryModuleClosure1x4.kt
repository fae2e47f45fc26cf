/*
 * Binds the ConfigurationDataSource type to a ConfigurationApiDataSource built from a
 * GraphQLClient and a named mapper, both resolved from the same Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ConfigurationDataSource
import com.selrano.descarga.data.remote.datasources.ConfigurationApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x4 : (Scope, ParametersHolder) -> ConfigurationDataSource {
    /**
     * The second argument is looked up by the qualifier "ClientConfigResponseMapper" together with
     * the type the constructor expects. Renaming that qualifier without changing its registration
     * makes resolution fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ConfigurationDataSource =
        ConfigurationApiDataSource(
            scope.get<GraphQLClient>(),
            scope.get(named("ClientConfigResponseMapper"))
        )
}
