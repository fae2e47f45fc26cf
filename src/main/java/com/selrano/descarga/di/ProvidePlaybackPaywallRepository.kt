/*
 * Binds PlaybackPaywallRepository to PlaybackPaywallDataRepository for Koin, wrapping the remote
 * data source that the sibling provider builds.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.PlaybackPaywallRemoteDataSource
import com.selrano.descarga.data.repositories.PlaybackPaywallDataRepository
import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvidePlaybackPaywallRepository : Function2<Scope, ParametersHolder, PlaybackPaywallRepository> {
    /**
     * Resolving the remote data source here runs its own definition, which in turn needs the
     * GraphQL client and the paywall mapper; a failure in that chain surfaces at this call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): PlaybackPaywallRepository =
        PlaybackPaywallDataRepository(
            scope.get<PlaybackPaywallRemoteDataSource>(
                qualifier = null,
                parameters = null
            )
        )
}
