/*
 * Koin factory for IdentityAuthServices: it fetches the Retrofit registered under the
 * IdentityApiRetrofit qualifier and passes it to provideIdentityService.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.IdentityAuthServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x22 : Function2<Scope, ParametersHolder, IdentityAuthServices> {

    /**
     * Koin resolution fails unless a Retrofit is registered under that qualifier.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdentityAuthServices {
        return provideIdentityService(
            scope.get<Retrofit>(named("IdentityApiRetrofit"))
        )
    }

}
