/*
 * Builds the TrueOptick Retrofit on the OkHttpClient named "KeyApiClient";
 * NetworkModuleNetworkModuleClosure1x18 resolves a Retrofit named "TrueOptickRetrofit", so this
 * result must be registered under that name to reach it.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x17 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val keyApiClient = scope.get<OkHttpClient>(
            qualifier = named("KeyApiClient")
        )
        return provideTrueOptickRetrofit(keyApiClient)
    }
}
