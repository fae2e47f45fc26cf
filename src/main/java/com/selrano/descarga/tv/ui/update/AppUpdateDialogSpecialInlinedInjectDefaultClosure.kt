/*
 * Wraps a Koin lookup in a function object so the configuration is not fetched when the object is
 * built, only when it is invoked.
 */
package com.selrano.descarga.tv.ui.update

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves [EnvironmentConfiguration] from the Koin scope of the given component.
 */
class AppUpdateDialogSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<EnvironmentConfiguration> {
    /**
     * Each call resolves the component's scope again and passes the qualifier and the optional
     * parameters factory through unchanged; the opt-in covers the Koin API marked internal.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): EnvironmentConfiguration = componentCallbacks.getKoinScope()
        .get(EnvironmentConfiguration::class, qualifier, parameters)
}
