/*
 * Koin factory for the Retrofit from provideIzziApiRetrofit, built on the OkHttpClient qualified
 * as BasicApiClient.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x29 : Function2<Scope, ParametersHolder, Retrofit> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        // It shares that client qualifier with the GoogleStorage Retrofit factory.
        return provideIzziApiRetrofit(
            scope.get<OkHttpClient>(named("BasicApiClient"))
        )
    }

}
