/*
 * Builds the SportsRemoteDataSource as a SportsApiDataSource over the GraphQLClient resolved from
 * the scope, passing two response mappers that Koin picks by qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SportsRemoteDataSource
import com.selrano.descarga.data.remote.datasources.SportsApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin component definition for SportsRemoteDataSource implementation.
 */
internal object RepositoryModuleProvideSportsRepositoryClosure :
    Function2<Scope, ParametersHolder, SportsRemoteDataSource> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): SportsRemoteDataSource {
        val graphQLClient: GraphQLClient = factory.get()
        // The two mappers are told apart only by name. Each named lookup takes its type from the
        // matching constructor parameter, so a qualifier registered with another type fails when
        // this runs, not at compile time.
        return SportsApiDataSource(
            graphQLClient,
            factory.get(qualifier = named("SportsResponseMapper")),
            factory.get(qualifier = named("RelatedSportsResponseMapper"))
        )
    }
}
