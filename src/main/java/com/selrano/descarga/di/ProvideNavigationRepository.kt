/*
 * Binds NavigationRepository to NavigationDataRepository for Koin, sitting one layer above the
 * remote data source.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.NavigationRemoteDataSource
import com.selrano.descarga.data.repositories.NavigationDataRepository
import com.selrano.descarga.domain.repositories.NavigationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideNavigationRepository : Function2<Scope, ParametersHolder, NavigationRepository> {
    /**
     * The NavigationRemoteDataSource lookup resolves the binding whose definition in this package
     * builds a NavigationApiDataSource, so that GraphQL client and mapper chain is resolved
     * through this call.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): NavigationRepository =
        NavigationDataRepository(
            scope.get<NavigationRemoteDataSource>(
                qualifier = null,
                parameters = null
            )
        )
}
