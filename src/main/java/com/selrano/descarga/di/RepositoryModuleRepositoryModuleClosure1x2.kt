/*
 * Koin factory that builds the home repository from its data-layer class. One argument is resolved
 * by type and the two mappers are resolved by qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.HomeDataRepository
import com.selrano.descarga.domain.repositories.HomeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x2 : Function2<Scope, ParametersHolder, HomeRepository> {
    /**
     * Each qualifier string must match the name the mapper was registered under, or resolution
     * fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomeRepository = HomeDataRepository(
        scope.get(),
        scope.get(named("LiveCarouselDataMapper")),
        scope.get(named("ContentsCarouselMapper"))
    )
}
