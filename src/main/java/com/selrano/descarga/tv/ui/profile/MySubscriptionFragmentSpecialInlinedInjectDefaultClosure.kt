/*
 * Looks up a Glide RequestManager from the Koin scope tied to the given component, applying the
 * optional qualifier and parameters.
 */
package com.selrano.descarga.tv.ui.profile

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MySubscriptionFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestManager {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        val scope = callbacks.getKoinScope()
        // Koin's get throws when no RequestManager definition matches the qualifier, rather than
        // returning null.
        return scope.get(RequestManager::class, qualifier, parameters)
    }
}
