/*
 * Binds PlaybackPaywallRemoteDataSource to PlaybackPaywallApiDataSource for Koin, following the
 * same client-plus-named-mapper pattern as the navigation data source.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.PlaybackPaywallRemoteDataSource
import com.selrano.descarga.data.remote.datasources.PlaybackPaywallApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ProvidePlaybackPaywallRemoteDataSource : Function2<Scope, ParametersHolder, PlaybackPaywallRemoteDataSource> {
    /**
     * GraphQLClient is resolved unqualified, so one shared client binding serves this source as
     * well as the navigation and profile sources.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PlaybackPaywallRemoteDataSource =
        PlaybackPaywallApiDataSource(
            scope.get<GraphQLClient>(
                qualifier = null,
                parameters = null
            ),
            scope.get(
                qualifier = named("PlaybackPaywallResponseMapper"),
                parameters = null
            )
        )
}
