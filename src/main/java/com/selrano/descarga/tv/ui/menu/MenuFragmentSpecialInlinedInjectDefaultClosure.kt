/*
 * Fetches a Glide RequestManager from the Koin scope of the given component on each invoke,
 * passing the optional qualifier and parameters through unchanged.
 */
package com.selrano.descarga.tv.ui.menu

import android.content.ComponentCallbacks

import com.bumptech.glide.RequestManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MenuFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<RequestManager> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        // Koin's get throws when no matching definition is found in that scope.
        return callbacks.getKoinScope()
            .get(RequestManager::class, qualifier, parameters)
    }
}
