/*
 * Produces BrazeApiServices from the Retrofit registered as "BrazeRetrofit", such as the one
 * NetworkModuleNetworkModuleClosure1x13 makes; Koin throws at resolution if no definition carries
 * that exact name.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.BrazeApiServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x12 : Function2<Scope, ParametersHolder, BrazeApiServices> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BrazeApiServices {
        val brazeApiServiceRetrofit = scope.get<Retrofit>(
            qualifier = named("BrazeRetrofit")
        )
        return provideBrazeApiService(brazeApiServiceRetrofit)
    }
}
