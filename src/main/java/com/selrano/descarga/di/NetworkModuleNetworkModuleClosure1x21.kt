package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x21 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // Identity requests use the client whose interceptors come from the EvreRen header
        // list.
        val keyApiClientWithEvreRen = scope.get<OkHttpClient>(
            qualifier = named("KeyApiClientWithEvreRen")
        )
        return provideIdentityRetrofit(keyApiClientWithEvreRen)
    }
}
