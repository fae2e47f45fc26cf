/*
 * Produces the SubscriptionProvider by delegating to SubscriptionProviderFactory.make. The factory
 * receives the application context, the resolved EnvironmentConfiguration and Constants.ENV.
 */
package com.selrano.descarga.di

import android.content.Context

import com.selrano.descarga.Constants
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.iab.SubscriptionProviderFactory

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin component definition for SubscriptionProvider implementation.
 */
internal object RepositoryModuleProvideSubscriptionsRepositoryClosure2 : Function2<Scope, ParametersHolder, SubscriptionProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionProvider {
        // androidApplication() returns the Application given to Koin at start-up and throws if
        // none was supplied, so this definition works only after Koin has been started with an
        // Android context.
        val context: Context = scope.androidApplication()
        return SubscriptionProviderFactory.make(
            context,
            scope.get<EnvironmentConfiguration>(),
            Constants.ENV
        )
    }
}
