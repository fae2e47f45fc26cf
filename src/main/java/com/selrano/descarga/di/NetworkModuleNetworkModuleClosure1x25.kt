/*
 * Koin factory for the Retrofit from provideHeartbeatIdentityRetrofit, built on the OkHttpClient
 * qualified as KeyApiClientWithInstallId.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x25 : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // This is a different qualifier from the plain KeyApiClient lookup.
        return provideHeartbeatIdentityRetrofit(
            scope.get<OkHttpClient>(named("KeyApiClientWithInstallId"))
        )
    }

}
