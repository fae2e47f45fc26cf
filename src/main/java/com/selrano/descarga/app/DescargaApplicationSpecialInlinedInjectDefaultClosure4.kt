/*
 * Defers a Koin lookup of an EnvironmentConfiguration: the constructor stores its arguments, and
 * invoke queries the scope of the ComponentCallbacks each time it runs.
 */
package com.selrano.descarga.app

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class DescargaApplicationSpecialInlinedInjectDefaultClosure4(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EnvironmentConfiguration {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): EnvironmentConfiguration {
        // When non-null, the parameters function is called only at lookup time, not at
        // construction.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
