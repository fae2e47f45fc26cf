/*
 * Provides a GetUserSubscriptionUseCase rather than a repository, building it from the resolved
 * UserSubscriptionRepository and a CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import com.selrano.descarga.domain.usecases.GetUserSubscriptionUseCase

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for [GetUserSubscriptionUseCase] implementation.
 */
internal object RepositoryModuleProvideUserSubscriptionRepositoryClosure :
    Function2<Scope, ParametersHolder, GetUserSubscriptionUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserSubscriptionUseCase {
        // Both lookups are by type with no qualifier. Exactly one unqualified CoroutineDispatcher
        // must be resolvable, and the use case receives whichever one that is.
        return GetUserSubscriptionUseCase(
            scope.get<UserSubscriptionRepository>(),
            scope.get<CoroutineDispatcher>()
        )
    }
}
