/*
 * Builds an interceptor list for Koin: first a headers interceptor set up from AppConfiguration,
 * EnvironmentConfiguration and a true flag, then a logging interceptor, then optionally a
 * random-error interceptor.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x3 : Function2<Scope, ParametersHolder, List<Interceptor>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): List<Interceptor> {
        // The list is mutable so the optional interceptor can be appended after the fixed two.
        val interceptorList = mutableListOf<Interceptor>(
            provideHeadersInterceptor(
                scope.get<AppConfiguration>(),
                scope.get<EnvironmentConfiguration>(),
                true
            ),
            provideLoggingInterceptor(),
        )

        // Optional debug interceptor, toggled from the menu preferences
        if (MenuPreferences.getInstance().isErrorInterceptorEnabled) {
            // The preference is read once per invocation, so toggling it affects only lists built
            // afterwards; the result holds two or three interceptors.
            interceptorList.add(provideRandomErrorInterceptor())
        }

        return interceptorList
    }

}
