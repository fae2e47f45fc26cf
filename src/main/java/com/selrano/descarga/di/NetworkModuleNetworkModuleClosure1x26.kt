/*
 * Koin factory for HeartbeatAuthServices: it looks up the Retrofit qualified as
 * HeartbeatIdentityRetrofit and passes it to provideHeartbeatIdentityService.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.remote.services.HeartbeatAuthServices
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object NetworkModuleNetworkModuleClosure1x26 : Function2<Scope, ParametersHolder, HeartbeatAuthServices> {

    /**
     * Koin resolution fails unless a Retrofit is registered under that exact qualifier string.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HeartbeatAuthServices {
        return provideHeartbeatIdentityService(
            scope.get<Retrofit>(named("HeartbeatIdentityRetrofit"))
        )
    }

}
