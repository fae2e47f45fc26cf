/*
 * Creates BidLinkServices from the Retrofit named "BidLinkRetrofit";
 * NetworkModuleNetworkModuleClosure1x19 makes a BidLink Retrofit on the low-timeout key client,
 * and the qualifier here must match the name that result is registered under.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.BidLinkServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x20 : Function2<Scope, ParametersHolder, BidLinkServices> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BidLinkServices {
        val bidLinkRetrofit = scope.get<Retrofit>(
            qualifier = named("BidLinkRetrofit")
        )
        return provideBidLinkApiService(bidLinkRetrofit)
    }
}
