/*
 * Supplies a CoroutineDispatcher on demand from the component's Koin scope, forwarding the
 * optional qualifier and parameters so that the matching definition is chosen.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSplashScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CoroutineDispatcher {
    /**
     * The lookup runs again on every call, and the qualifier selects among dispatcher definitions.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): CoroutineDispatcher = owner.getKoinScope().get(qualifier, parameters)
}
