/*
 * Function object that resolves a CoroutineDispatcher from the Koin scope tied to the given
 * ComponentCallbacks, repeating the lookup on every invoke.
 */
package com.selrano.descarga.app

import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class DescargaApplicationSpecialInlinedInjectDefaultClosure3(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcher {
    /**
     * The opt-in is required because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CoroutineDispatcher {
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
