/*
 * Builds an interceptor list: a headers interceptor made from the app and environment
 * configuration, then logging, then a random-error interceptor only when the menu preference
 * enables it.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x2 : Function2<Scope, ParametersHolder, List<Interceptor>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): List<Interceptor> {
        val interceptors = mutableListOf<Interceptor>(
            provideHeadersInterceptor(
                scope.get<AppConfiguration>(),
                scope.get<EnvironmentConfiguration>()
            ),
            provideLoggingInterceptor()
        )

        // Checked each time this list is built; a list that was already built keeps whatever the
        // flag was at that time.
        if (MenuPreferences.getInstance().isErrorInterceptorEnabled) {
            interceptors.add(provideRandomErrorInterceptor())
        }

        return interceptors
    }
}
