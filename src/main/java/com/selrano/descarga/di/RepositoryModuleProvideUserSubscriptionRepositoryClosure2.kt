/*
 * Creates the UserSubscriptionRemoteDataSource as a UserSubscriptionApiDataSource. Unlike the
 * other API data sources here, it receives only the GraphQLClient from the scope and no mappers.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.UserSubscriptionRemoteDataSource
import com.selrano.descarga.data.remote.datasources.UserSubscriptionApiDataSource
import com.selrano.descarga.data.remote.services.GraphQLClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for [UserSubscriptionRemoteDataSource] implementation.
 */
internal object RepositoryModuleProvideUserSubscriptionRepositoryClosure2 :
    Function2<Scope, ParametersHolder, UserSubscriptionRemoteDataSource> {

    override fun invoke(factory: Scope, parameters: ParametersHolder): UserSubscriptionRemoteDataSource {
        val graphQLClient: GraphQLClient = factory.get()
        // Nothing named is looked up here, so this definition depends only on a GraphQLClient
        // being resolvable in the scope.
        return UserSubscriptionApiDataSource(graphQLClient)
    }
}
