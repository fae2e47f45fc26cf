/*
 * Wraps the scope's unqualified ApolloClient in a GraphQLClient via provideGraphQLClient; an
 * ApolloClient definition with no qualifier must exist, such as the one
 * NetworkModuleNetworkModuleClosure1x14 returns.
 */
package com.selrano.descarga.di

import com.apollographql.apollo3.ApolloClient
import com.selrano.descarga.data.remote.services.GraphQLClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x15 : Function2<Scope, ParametersHolder, GraphQLClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GraphQLClient {
        val apolloClient = scope.get<ApolloClient>()
        return provideGraphQLClient(apolloClient)
    }
}
