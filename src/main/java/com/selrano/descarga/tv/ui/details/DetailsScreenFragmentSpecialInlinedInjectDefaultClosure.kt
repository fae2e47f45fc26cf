/*
 * Fetches a Glide RequestManager from the Koin scope of the given component when invoked. The
 * optional qualifier and parameters are passed through, and nothing is resolved before the first
 * call.
 */
package com.selrano.descarga.tv.ui.details

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DetailsScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestManager {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager = callbacks.getKoinScope().get(
        clazz = RequestManager::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
