/*
 * Koin factory for an OkHttpClient: resolves the interceptor list registered under the
 * "KeyApiHeadersWithInstallId" qualifier and passes it through provideOkHttpClientBuilder.
 */
package com.selrano.descarga.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x9 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // provideOkHttpClient turns the prepared builder into the finished client; only the
        // qualifier sets which interceptor list is used.
        return provideOkHttpClient(
            provideOkHttpClientBuilder(
                scope.get<List<Interceptor>>(named("KeyApiHeadersWithInstallId"))
            )
        )
    }
}
