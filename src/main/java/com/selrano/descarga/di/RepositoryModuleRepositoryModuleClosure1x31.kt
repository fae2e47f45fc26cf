/*
 * Builds a GetNavigationMenuUseCase by resolving the NavigationRepository and CoroutineDispatcher
 * from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.NavigationRepository
import com.selrano.descarga.domain.usecases.GetNavigationMenuUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x31 : Function2<Scope, ParametersHolder, GetNavigationMenuUseCase> {
    /**
     * The return type is inferred from the constructor call and matches the
     * GetNavigationMenuUseCase named in the Function2 supertype.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetNavigationMenuUseCase(
        scope.get<NavigationRepository>(),
        scope.get<CoroutineDispatcher>()
    )
}
