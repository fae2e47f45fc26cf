/*
 * Works as a deferred lookup that callers treat as a plain () -> RequestManager. Each invoke asks
 * Koin again with the stored qualifier and parameter supplier.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves a RequestManager from the Koin scope of the given component.
class RequestManagerProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestManager {

    /**
     * The opt-in is required because getKoinScope is internal Koin API. The parameters lambda, or
     * null, goes straight into get.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager =
        componentCallbacks.getKoinScope().get(qualifier, parameters)
}
