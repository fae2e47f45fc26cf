package com.selrano.descarga.di

import com.selrano.descarga.data.local.preferences.MenuPreferences
import com.selrano.descarga.data.managers.evreren.EvreRenInterceptor
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.features.AppConfiguration
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleNetworkModuleClosure1x4 : Function2<Scope, ParametersHolder, List<Interceptor>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): List<Interceptor> {
        // Order matters: headers first, then logging, then EvreRen, then the optional error
        // interceptor.
        val interceptorList = mutableListOf<Interceptor>(
            provideHeadersInterceptor(
                scope.get<AppConfiguration>(),
                scope.get<EnvironmentConfiguration>(),
                true,
                false,
            ),
            provideLoggingInterceptor(),
            EvreRenInterceptor(
                scope.get<FeatureHelperDelegate>(),
                scope.get<EnvironmentConfiguration>()
            )
        )

        // Optional debug interceptor, toggled from the menu preferences
        if (MenuPreferences.getInstance().isErrorInterceptorEnabled) {
            // Appended last, after EvreRen; the preference is read only once, when this list is
            // built, so later toggles need a fresh list.
            interceptorList.add(provideRandomErrorInterceptor())
        }

        // Holds three or four interceptors; differs from the other list by EvreRen and the
        // extra false header argument.
        return interceptorList
    }

}
