/*
 * Koin factory for OneTrustIdentityServices: it resolves the Retrofit qualified as
 * OneTrustIdentityRetrofit and hands it to provideOneTrustIdentityService.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.OneTrustIdentityServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x24 : Function2<Scope, ParametersHolder, OneTrustIdentityServices> {

    /**
     * Koin resolution fails unless a Retrofit is registered under that qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OneTrustIdentityServices {
        return provideOneTrustIdentityService(
            scope.get<Retrofit>(named("OneTrustIdentityRetrofit"))
        )
    }

}
