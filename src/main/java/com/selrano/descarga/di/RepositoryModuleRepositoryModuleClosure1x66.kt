/*
 * Binds the CacheTimeConfiguration interface to a CacheTimeConfigurationDelegate, so a Koin
 * request for the interface returns this implementation built from two dependencies resolved by
 * type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.managers.cache.CacheTimeConfigurationDelegate
import com.selrano.descarga.domain.delegates.CacheTimeConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x66 :
    Function2<Scope, ParametersHolder, CacheTimeConfiguration> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheTimeConfiguration {
        return CacheTimeConfigurationDelegate(
            scope.get(),
            scope.get()
        )
    }

}
