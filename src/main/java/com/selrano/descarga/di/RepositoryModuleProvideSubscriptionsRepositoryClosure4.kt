/*
 * Assembles SubscriptionRepository as a SubscriptionDataRepository from two data sources: the
 * remote one and the store-backed one that wraps SubscriptionProvider.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SubscriptionProviderDataSource
import com.selrano.descarga.data.datasources.SubscriptionRemoteDataSource
import com.selrano.descarga.data.repositories.SubscriptionDataRepository
import com.selrano.descarga.domain.repositories.SubscriptionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for SubscriptionRepository implementation.
 */
internal object RepositoryModuleProvideSubscriptionsRepositoryClosure4 : Function2<Scope, ParametersHolder, SubscriptionRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionRepository {
        // Both dependencies are resolved by interface type. Their definitions may in turn pull in
        // GraphQLClient, the named mappers and SubscriptionProvider, so every one of those must be
        // resolvable before this repository can be built.
        return SubscriptionDataRepository(
            scope.get<SubscriptionRemoteDataSource>(),
            scope.get<SubscriptionProviderDataSource>()
        )
    }
}
