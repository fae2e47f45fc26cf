/*
 * Creates the experimental-gates remote data source from the GraphQL client and two mappers, one
 * for gate responses and one for experiments configuration, each found by its qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ExperimentalGatesRemoteDataSource
import com.selrano.descarga.data.remote.datasources.ExperimentalGatesApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideExperimentalGatesRepositoryClosure :
    (Scope, ParametersHolder) -> ExperimentalGatesRemoteDataSource {
    /**
     * Closure2 requests the interface type returned here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExperimentalGatesRemoteDataSource =
        ExperimentalGatesApiDataSource(
            scope.get<GraphQLClient>(),
            scope.get(named("ExperimentalGatesResponseMapper")),
            scope.get(named("ExperimentsConfigResponseMapper")),
        )
}
