/*
 * Lazy-injection function that fetches a Glide RequestManager from the Koin scope tied to the
 * given component, applying the optional qualifier and parameters.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSubscriptionScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RequestManager> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        // Koin's get throws when no matching definition can be found, so a missing binding fails
        // here rather than returning null.
        return componentCallbacks.getKoinScope().get(RequestManager::class, qualifier, parameters)
    }
}
