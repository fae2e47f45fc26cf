/*
 * Lazy-injection function that fetches the SubscriptionProvider from the Koin scope belonging to
 * the given component, with the optional qualifier and parameters applied.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSubscriptionScreenFragmentSpecialInlinedInjectDefaultClosure2(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SubscriptionProvider> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SubscriptionProvider {
        // The lookup happens only when invoked. Koin's get throws instead of returning null if no
        // SubscriptionProvider definition matches the qualifier.
        return componentCallbacks.getKoinScope().get(SubscriptionProvider::class, qualifier, parameters)
    }
}
