/*
 * Creates the SubscriptionRemoteDataSource as a SubscriptionApiDataSource. It takes the
 * GraphQLClient resolved from the scope, a subscription response mapper and a plan-switcher plans
 * mapper, each mapper fetched by qualifier name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.SubscriptionRemoteDataSource
import com.selrano.descarga.data.remote.datasources.SubscriptionApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin component definition for SubscriptionRemoteDataSource implementation.
 */
internal object RepositoryModuleProvideSubscriptionsRepositoryClosure :
    Function2<Scope, ParametersHolder, SubscriptionRemoteDataSource> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): SubscriptionRemoteDataSource {
        val graphQLClient: GraphQLClient = factory.get()
        // Argument order follows the constructor: client first, then SubscriptionResponseMapper,
        // then PlanSwitcherPlansResponseMapper. Each named lookup gets its type from the matching
        // parameter, so a mismatch shows up at resolution rather than at compile time.
        return SubscriptionApiDataSource(
            graphQLClient,
            factory.get(qualifier = named("SubscriptionResponseMapper")),
            factory.get(qualifier = named("PlanSwitcherPlansResponseMapper"))
        )
    }
}
