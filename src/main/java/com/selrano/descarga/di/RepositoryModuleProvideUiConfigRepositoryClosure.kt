/*
 * Builds the UiConfigRemoteDataSource as a UiConfigApiDataSource from the scope's GraphQLClient
 * and the mapper registered under UiRegistrationWallResponseMapper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.UiConfigRemoteDataSource
import com.selrano.descarga.data.remote.datasources.UiConfigApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin component definition for [UiConfigRemoteDataSource] implementation.
 */
internal object RepositoryModuleProvideUiConfigRepositoryClosure :
    Function2<Scope, ParametersHolder, UiConfigRemoteDataSource> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): UiConfigRemoteDataSource {
        // The typed local makes Koin resolve the client as GraphQLClient. The named mapper's type
        // is then inferred from the second constructor parameter.
        val graphQLClient: GraphQLClient = factory.get()
        return UiConfigApiDataSource(graphQLClient, factory.get(qualifier = named("UiRegistrationWallResponseMapper")))
    }
}
