/*
 * Binds NavigationRemoteDataSource to NavigationApiDataSource for Koin, so callers asking for the
 * interface receive the GraphQL-backed implementation.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.NavigationRemoteDataSource
import com.selrano.descarga.data.remote.datasources.NavigationApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProvideNavigationRemoteDataSource : Function2<Scope, ParametersHolder, NavigationRemoteDataSource> {
    /**
     * The client comes from an unqualified GraphQLClient binding.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): NavigationRemoteDataSource =
        NavigationApiDataSource(
            scope.get<GraphQLClient>(
                qualifier = null,
                parameters = null
            ),
            scope.get(
                qualifier = named("NavigationResponseMapper"),
                parameters = null
            )
        )
}
