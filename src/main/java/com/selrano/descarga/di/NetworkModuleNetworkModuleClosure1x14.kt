/*
 * Assembles the ApolloClient from four dependencies resolved from the Koin scope: the OkHttpClient
 * named "TokenApiClient", the authentication repository, a coroutine dispatcher and the cache
 * settings, all handed to provideApolloClient in that order.
 */
package com.selrano.descarga.di

import com.apollographql.apollo3.ApolloClient
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x14 : Function2<Scope, ParametersHolder, ApolloClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApolloClient {
        val defaultHttpClient = scope.get<OkHttpClient>(
            qualifier = named("TokenApiClient")
        )
        val authenticationRepository = scope.get<AuthenticationRepository>()
        // Resolved without a qualifier, so an unqualified CoroutineDispatcher definition must
        // exist or resolution throws.
        val dispatcher = scope.get<CoroutineDispatcher>()
        val apolloCacheSettings = scope.get<ApolloCacheSettings>()
        return provideApolloClient(
            defaultHttpClient,
            authenticationRepository,
            dispatcher,
            apolloCacheSettings
        )
    }
}
