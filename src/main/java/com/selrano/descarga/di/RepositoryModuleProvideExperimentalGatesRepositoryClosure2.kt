/*
 * Wraps the experimental-gates remote data source in the data repository and exposes it under the
 * domain repository interface.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ExperimentalGatesRemoteDataSource
import com.selrano.descarga.data.repositories.ExperimentalGatesDataRepository
import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideExperimentalGatesRepositoryClosure2 :
    (Scope, ParametersHolder) -> ExperimentalGatesRepository {
    /**
     * The data source is looked up by type alone, with no qualifier, so an unqualified definition
     * of that interface has to exist in the scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExperimentalGatesRepository =
        ExperimentalGatesDataRepository(
            scope.get<ExperimentalGatesRemoteDataSource>()
        )
}
