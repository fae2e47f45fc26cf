/*
 * Builds the continue-watching repository by wrapping the remote data source, resolved by its
 * interface type, together with an entity mapper chosen by qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ContinueWatchingRemoteDataSource
import com.selrano.descarga.data.repositories.ContinueWatchingDataRepository
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure7 :
    (Scope, ParametersHolder) -> ContinueWatchingRepository {
    /**
     * Koin throws during resolution if no definition for the data source type or for the named
     * mapper is registered in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ContinueWatchingRepository =
        ContinueWatchingDataRepository(
            scope.get<ContinueWatchingRemoteDataSource>(),
            scope.get(named("ContinueWatchingEntityMapper"))
        )
}
