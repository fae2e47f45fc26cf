/*
 * Koin factory for the Retrofit built by provideOneTrustIdentityRetrofit, using the OkHttpClient
 * registered under the KeyApiClient qualifier.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x23 : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // It uses KeyApiClient, not KeyApiClientWithInstallId.
        return provideOneTrustIdentityRetrofit(
            scope.get<OkHttpClient>(named("KeyApiClient"))
        )
    }

}
