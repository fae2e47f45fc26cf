/*
 * Builds the hero tracker local data source for Koin from a database repository and a mapper, both
 * chosen by qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.HeroTrackerLocalDataSource
import com.selrano.descarga.data.local.datasources.HeroTrackerDatabaseDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x12 : (Scope, ParametersHolder) -> HeroTrackerLocalDataSource {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeroTrackerLocalDataSource {
        // The name is passed positionally as the qualifier argument, which resolves the same way
        // as the named qualifier form used elsewhere.
        return HeroTrackerDatabaseDataSource(
            scope.get(named("HeroTrackerDatabaseRepository")),
            scope.get(named("HeroTrackerDatabaseMapper"))
        )
    }
}
