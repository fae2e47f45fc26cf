/*
 * Binds the SearchRepository interface to its SearchDataRepository implementation, which is backed
 * by the SearchRemoteDataSource resolved from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SearchRemoteDataSource
import com.selrano.descarga.data.repositories.SearchDataRepository
import com.selrano.descarga.domain.repositories.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x5 : (Scope, ParametersHolder) -> SearchRepository {
    /**
     * Callers asking Koin for SearchRepository get this concrete data-layer class.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SearchRepository = SearchDataRepository(
        scope.get<SearchRemoteDataSource>(),
    )
}
