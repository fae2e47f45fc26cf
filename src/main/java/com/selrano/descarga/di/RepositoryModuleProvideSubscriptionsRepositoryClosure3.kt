/*
 * Wraps the resolved SubscriptionProvider in a SubscriptionProviderStoreDataSource, exposing it to
 * the data layer as a SubscriptionProviderDataSource.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SubscriptionProviderDataSource
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.data.local.datasources.SubscriptionProviderStoreDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for SubscriptionProviderDataSource implementation.
 */
internal object RepositoryModuleProvideSubscriptionsRepositoryClosure3 :
    Function2<Scope, ParametersHolder, SubscriptionProviderDataSource> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): SubscriptionProviderDataSource {
        // Resolving this asks Koin for a SubscriptionProvider, so creating the data source may
        // also create the provider through its own definition if no instance exists yet.
        return SubscriptionProviderStoreDataSource(
            factory.get<SubscriptionProvider>()
        )
    }
}
