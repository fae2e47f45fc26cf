/*
 * Assembles the live-plus repository from the remote data source and two entity mappers, exposed
 * as the interface that the live use-case closures request.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.LivePlusDatasource
import com.selrano.descarga.data.repositories.LivePlusDataRepository
import com.selrano.descarga.domain.repositories.LivePlusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideLivePlusRepositoryClosure4 : (Scope, ParametersHolder) -> LivePlusRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LivePlusRepository {
        // The live-control and take-over entity mappers are resolved by name and must stay in this
        // order to line up with the constructor parameters.
        return LivePlusDataRepository(
            scope.get<LivePlusDatasource>(),
            scope.get(named("LiveControlEntityMapper")),
            scope.get(named("TakeOverEntityMapper"))
        )
    }
}
