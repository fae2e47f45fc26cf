/*
 * Koin factory that builds the hero tracker repository from its data-layer class, resolving both
 * constructor arguments from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.HeroTrackerLocalDataSource
import com.selrano.descarga.data.repositories.HeroTrackerDataRepository
import com.selrano.descarga.domain.repositories.HeroTrackerRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x13 : Function2<Scope, ParametersHolder, HeroTrackerRepository> {
    /**
     * The second argument's type is inferred from the constructor parameter, and `params` is never
     * read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HeroTrackerRepository = HeroTrackerDataRepository(
        scope.get<HeroTrackerLocalDataSource>(),
        scope.get()
    )
}
