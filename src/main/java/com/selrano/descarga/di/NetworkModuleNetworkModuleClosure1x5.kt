/*
 * Builds the interceptor list for a Koin definition: a headers interceptor fed by app, environment
 * and user-preference settings, then a logging interceptor, then an AccessTokenAuthenticator built
 * from repositories, preferences and a coroutine dispatcher taken from the same scope. A
 * debug-menu flag may add a random-error interceptor as the last entry.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.remote.datasources.AccessTokenAuthenticator
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x5 : (Scope, ParametersHolder) -> List<Interceptor> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): List<Interceptor> {
        // Entries keep this order in the list, and every dependency is resolved from the caller's
        // scope, so a missing definition fails while the list is being built.
        val mutableList: MutableList<Interceptor> = mutableListOf(
            provideHeadersInterceptorApollo(
                scope.get<AppConfiguration>(AppConfiguration::class),
                scope.get<EnvironmentConfiguration>(EnvironmentConfiguration::class),
                scope.get<UserPreferences>(UserPreferences::class)
            ),
            provideLoggingInterceptor(),
            AccessTokenAuthenticator(
                scope.get<AuthenticationRepository>(),
                scope.get<UserPreferencesRepository>(),
                scope.get<UserPreferences>(),
                scope.get<CoroutineDispatcher>()
            )
        )
        // Debug menu option that injects random network errors
        if (MenuPreferences.getInstance().isErrorInterceptorEnabled) {
            // The flag is read each time this runs, so changing it later does not alter a list
            // that was already built.
            mutableList.add(provideRandomErrorInterceptor())
        }

        return mutableList
    }
}
