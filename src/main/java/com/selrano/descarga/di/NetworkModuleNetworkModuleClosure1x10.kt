package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x10 : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Resolves the list registered under "KeyApiHeadersWithEvreRen"; the name must match
        // that definition exactly or Koin fails at resolution.
        val keyApiInterceptorsWithPX = scope.get<List<Interceptor>>(
            qualifier = named("KeyApiHeadersWithEvreRen")
        )
        val config = scope.get<EnvironmentConfiguration>()
        // Unlike the low-timeout client, this builder also receives the environment configuration.
        return provideOkHttpClient(provideOkHttpClientBuilder(keyApiInterceptorsWithPX, config))
    }
}
