/*
 * Wraps a Koin lookup of Glide's RequestManager in a function value, so the component can obtain
 * it lazily at first use instead of at construction.
 */
package com.selrano.descarga.tv.ui.subscription

import android.content.ComponentCallbacks

import com.bumptech.glide.RequestManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Gets a [RequestManager] from the Koin scope of the given component.
 */
public class CarrierSubscriptionWelcomeScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
): (() -> RequestManager) {
    /**
     * Each invoke performs a fresh lookup; whether the same RequestManager comes back depends on
     * how the Koin module declares it.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager = thisInject.getKoinScope().get(
        clazz = RequestManager::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
