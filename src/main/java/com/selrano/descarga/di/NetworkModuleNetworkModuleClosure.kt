package com.selrano.descarga.di

import com.apollographql.apollo3.ApolloClient
import com.selrano.descarga.data.remote.services.BidLinkServices
import com.selrano.descarga.data.remote.services.BrazeApiServices
import com.selrano.descarga.data.remote.services.CapiBootstrapServices
import com.selrano.descarga.data.remote.services.CapiIzziServices
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.remote.services.HeartbeatAuthServices
import com.selrano.descarga.data.remote.services.IdentityAuthServices
import com.selrano.descarga.data.remote.services.OneTrustIdentityServices
import com.selrano.descarga.data.remote.services.TrueOptickApiServices
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The network module the app loads: the named header lists and clients, the REST services, the
 * Apollo client and its [ApolloCacheSettings]. (The inline `networkModule` of NetworkModule.kt
 * builds the same services without the cache settings and the EvreRen client.)
 */
val networkClientsModule: Module = module(moduleDeclaration = NetworkModuleNetworkModuleClosure)

/**
 * Koin module body applied as a function: each entry registers one definition, looked up by type
 * plus optional name qualifier. The definitions live in the numbered
 * NetworkModuleNetworkModuleClosure1x objects.
 */
internal object NetworkModuleNetworkModuleClosure : (Module) -> Unit {
    /**
     * Registration order does not decide resolution order; a definition may refer to one declared
     * later, since Koin resolves only when a value is requested.
     */
    override fun invoke(module: Module): Unit = module.run {

        // Api Headers Definition
        factory<List<*>>(named("BasicApiHeaders"), NetworkModuleNetworkModuleClosure1x1)

        // Header lists are registered as List<*> under distinct names, so every lookup must pass
        // the qualifier; an unqualified List<*> request matches none of these.
        factory<List<*>>(named("KeyApiHeaders"), NetworkModuleNetworkModuleClosure1x2)

        factory<List<*>>(named("KeyApiHeadersWithInstallId"), NetworkModuleNetworkModuleClosure1x3)

        factory<List<*>>(named("KeyApiHeadersWithEvreRen"), NetworkModuleNetworkModuleClosure1x4)

        factory<List<*>>(named("TokenApiHeaders"), NetworkModuleNetworkModuleClosure1x5)


        // OkHttp Definition
        factory<OkHttpClient>(named("BasicApiClient"), NetworkModuleNetworkModuleClosure1x6)

        // Client entries are factories, so each injection builds a new OkHttpClient rather than
        // sharing one instance.
        factory<OkHttpClient>(named("TokenApiClient"), NetworkModuleNetworkModuleClosure1x7)

        factory<OkHttpClient>(named("KeyApiClient"), NetworkModuleNetworkModuleClosure1x8)

        factory<OkHttpClient>(named("KeyApiClientWithInstallId"), NetworkModuleNetworkModuleClosure1x9)

        factory<OkHttpClient>(named("KeyApiClientWithEvreRen"), NetworkModuleNetworkModuleClosure1x10)

        // A separate client name lets the same key headers run with a shorter timeout without
        // changing KeyApiClient.
        factory<OkHttpClient>(named("KeyApiClientLowTimeout"), NetworkModuleNetworkModuleClosure1x11)

        factory<BrazeApiServices>(definition = NetworkModuleNetworkModuleClosure1x12)

        // Retrofit for Braze
        single<Retrofit>(named("BrazeRetrofit"), definition = NetworkModuleNetworkModuleClosure1x13)

        /** Apollo Client definition */
        single<ApolloClient>(definition = NetworkModuleNetworkModuleClosure1x14)
        // GraphQLClient is a single, so whatever client it receives is held for the life of the
        // Koin context.
        single<GraphQLClient>(definition = NetworkModuleNetworkModuleClosure1x15)
        // Cache settings are a single, so every consumer reads the same instance.
        single<ApolloCacheSettings>(definition = NetworkModuleNetworkModuleClosure1x16)

        /** True Optick Retrofit definition */
        factory<Retrofit>(named("TrueOptickRetrofit"), NetworkModuleNetworkModuleClosure1x17)

        /** True Optick definition */
        single<TrueOptickApiServices>(definition = NetworkModuleNetworkModuleClosure1x18)

        /** BidLink Retrofit definition */
        factory<Retrofit>(named("BidLinkRetrofit"), NetworkModuleNetworkModuleClosure1x19)

        /** BidLink definition */
        single<BidLinkServices>(definition = NetworkModuleNetworkModuleClosure1x20)

        /** Identity Retrofit definition */
        factory<Retrofit>(named("IdentityApiRetrofit"), NetworkModuleNetworkModuleClosure1x21)

        /** Authentication Api definition */
        single<IdentityAuthServices>(definition = NetworkModuleNetworkModuleClosure1x22)

        /** OneTrust Identity Retrofit definition **/
        factory<Retrofit>(named("OneTrustIdentityRetrofit"), NetworkModuleNetworkModuleClosure1x23)

        /** OneTrust Identity Api definition*/
        single<OneTrustIdentityServices>(definition = NetworkModuleNetworkModuleClosure1x24)

        /** Heartbeat Retrofit definition */
        factory<Retrofit>(named("HeartbeatIdentityRetrofit"), NetworkModuleNetworkModuleClosure1x25)

        /** Heartbeat Api definition */
        single<HeartbeatAuthServices>(definition = NetworkModuleNetworkModuleClosure1x26)

        /** Capi Google Storage Retrofit definition **/
        factory<Retrofit>(named("GoogleStorageApiRetrofit"), NetworkModuleNetworkModuleClosure1x27)

        /** Capi Bootstrap Api definition */
        single<CapiBootstrapServices>(definition = NetworkModuleNetworkModuleClosure1x28)

        /** Izzi Retrofit definition **/
        factory<Retrofit>(named("IzziApiRetrofit"), NetworkModuleNetworkModuleClosure1x29)

        /** Izzi Api definition */
        single<CapiIzziServices>(definition = NetworkModuleNetworkModuleClosure1x30)
    }
}
