/*
 * Binds ProfileRemoteDataSource to ProfileApiDataSource for Koin, handing it the GraphQL client
 * and four mappers that are distinguished only by named qualifiers.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ProfileRemoteDataSource
import com.selrano.descarga.data.remote.datasources.ProfileApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProvideProfileRemoteDataSource : Function2<Scope, ParametersHolder, ProfileRemoteDataSource> {
    /**
     * The five arguments go to the constructor by position, so reordering the mapper lookups would
     * pass mappers into the wrong parameters. The names also have to line up, and that only fails
     * at runtime.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ProfileRemoteDataSource =
        ProfileApiDataSource(
            scope.get<GraphQLClient>(
                qualifier = null,
                parameters = null
            ),
            scope.get(
                qualifier = named("ProfileResponseMapper"),
                parameters = null
            ),
            scope.get(
                qualifier = named("UiProfileResponseMapper"),
                parameters = null
            ),
            scope.get(
                qualifier = named("ProfileListResponseMapper"),
                parameters = null
            ),
            scope.get(
                qualifier = named("ProfileColorMapper"),
                parameters = null
            )
        )
}
