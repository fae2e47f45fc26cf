/*
 * Fetches a CoroutineDispatcher from the component's Koin scope only when invoked. The optional
 * qualifier selects the dispatcher binding, and the parameters producer is passed through to Koin
 * unchanged.
 */
package com.selrano.descarga.tv.ui.details

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DetailsScreenFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcher {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CoroutineDispatcher =
        callbacks.getKoinScope().get(
            clazz = CoroutineDispatcher::class,
            qualifier = qualifier,
            parameters = parameters
        )
}
