/*
 * Koin factory for CapiBootstrapServices: it resolves the Retrofit qualified as
 * GoogleStorageApiRetrofit and passes it to provideGoogleStorageService.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.CapiBootstrapServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x28 : Function2<Scope, ParametersHolder, CapiBootstrapServices> {

    /**
     * Koin resolution fails unless a Retrofit is registered under that qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CapiBootstrapServices {
        return provideGoogleStorageService(
            scope.get<Retrofit>(named("GoogleStorageApiRetrofit"))
        )
    }

}
