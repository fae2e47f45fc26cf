/*
 * Builds an interceptor list: logging always first, then a random-error interceptor only when the
 * menu preference enables it.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x1 : Function2<Scope, ParametersHolder, List<Interceptor>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>(
            provideLoggingInterceptor()
        )

        // Read only when this list is built, so toggling it affects only lists built afterwards.
        if (MenuPreferences.getInstance().isErrorInterceptorEnabled) {
            interceptors.add(provideRandomErrorInterceptor())
        }

        return interceptors
    }
}
