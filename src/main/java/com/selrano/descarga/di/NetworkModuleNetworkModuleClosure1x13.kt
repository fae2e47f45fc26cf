/*
 * Builds the Braze Retrofit on the OkHttpClient named "BasicApiClient", so Braze calls get that
 * client's interceptors and timeouts rather than those of the key or token clients.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x13 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val basicApiClient = scope.get<OkHttpClient>(
            qualifier = named("BasicApiClient")
        )
        return provideBrazeRetrofit(basicApiClient)
    }
}
