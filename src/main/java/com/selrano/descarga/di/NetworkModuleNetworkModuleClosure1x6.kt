/*
 * Koin factory for an OkHttpClient: resolves the interceptor list registered under the
 * "BasicApiHeaders" qualifier and passes it through provideOkHttpClientBuilder.
 */
package com.selrano.descarga.di

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x6 : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        // provideOkHttpClient turns the prepared builder into the finished client; among these
        // closures only the qualifier name differs.
        return provideOkHttpClient(
            provideOkHttpClientBuilder(
                scope.get<List<Interceptor>>(named("BasicApiHeaders"))
            )
        )
    }
}
