/*
 * Koin factory for the Retrofit from provideGoogleStorageApiRetrofit, built on the OkHttpClient
 * qualified as BasicApiClient.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x27 : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // The same BasicApiClient lookup also backs the Izzi Retrofit.
        return provideGoogleStorageApiRetrofit(
            scope.get<OkHttpClient>(named("BasicApiClient"))
        )
    }

}
