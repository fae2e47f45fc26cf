/*
 * Koin factory for CapiIzziServices: it resolves the Retrofit qualified as IzziApiRetrofit and
 * passes it to provideIzziService.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.CapiIzziServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x30 : Function2<Scope, ParametersHolder, CapiIzziServices> {

    /**
     * Koin resolution fails unless a Retrofit is registered under that qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CapiIzziServices {
        return provideIzziService(
            scope.get<Retrofit>(named("IzziApiRetrofit"))
        )
    }

}
