/*
 * Builds a low-timeout OkHttpClient from the interceptors registered as "KeyApiHeaders": it
 * resolves that list from the Koin scope, passes it through the shared builder, and then hands the
 * builder to the low-timeout factory.
 */
package com.selrano.descarga.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x11 : Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // Uses the plain "KeyApiHeaders" list, not the EvreRen variant, for this client.
        val keyApiInterceptors = scope.get<List<Interceptor>>(
            qualifier = named("KeyApiHeaders")
        )
        return provideOkHttpClientLowTimeout(provideOkHttpClientBuilder(keyApiInterceptors))
    }
}
