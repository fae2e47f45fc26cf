/*
 * Builds the BidLink Retrofit on the OkHttpClient named "KeyApiClientLowTimeout", so BidLink calls
 * use the low-timeout client rather than the "KeyApiClient" used for TrueOptick.
 */
package com.selrano.descarga.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x19 : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val keyApiClientLowTimeout = scope.get<OkHttpClient>(
            qualifier = named("KeyApiClientLowTimeout")
        )
        return provideBidLinkRetrofit(keyApiClientLowTimeout)
    }
}
