/*
 * Supplies SportsRepository as a SportsDataRepository backed by whatever SportsRemoteDataSource
 * the scope resolves.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SportsRemoteDataSource
import com.selrano.descarga.data.repositories.SportsDataRepository
import com.selrano.descarga.domain.repositories.SportsRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for SportsRepository implementation.
 */
internal object RepositoryModuleProvideSportsRepositoryClosure2 : Function2<Scope, ParametersHolder, SportsRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SportsRepository {
        // The data source is looked up by interface type only, so exactly one unqualified
        // SportsRemoteDataSource definition must be resolvable from this scope.
        return SportsDataRepository(
            scope.get<SportsRemoteDataSource>()
        )
    }
}
