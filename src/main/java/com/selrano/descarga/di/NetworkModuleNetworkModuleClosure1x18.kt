/*
 * Creates TrueOptickApiServices by passing the Retrofit named "TrueOptickRetrofit" to
 * provideTrueOptickApiService; if no Retrofit carries that exact name, Koin throws when this
 * definition is resolved.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.TrueOptickApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x18 : Function2<Scope, ParametersHolder, TrueOptickApiServices> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrueOptickApiServices {
        val trueoptickRetrofit = scope.get<Retrofit>(
            qualifier = named("TrueOptickRetrofit")
        )
        return provideTrueOptickApiService(trueoptickRetrofit)
    }
}
