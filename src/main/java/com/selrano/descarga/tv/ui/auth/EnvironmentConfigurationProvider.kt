/*
 * Callers hold this object as a () -> EnvironmentConfiguration, and each invoke looks the
 * dependency up again. The stored qualifier and parameter supplier are passed through to Koin
 * unchanged.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves an EnvironmentConfiguration from the Koin scope of the given component.
class EnvironmentConfigurationProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EnvironmentConfiguration {

    /**
     * getKoinScope is marked as internal Koin API, so this call needs the opt-in to compile. The
     * parameters lambda, or null, is handed to get as is.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): EnvironmentConfiguration =
        componentCallbacks.getKoinScope().get(qualifier, parameters)
}
