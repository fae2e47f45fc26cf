/*
 * Supplies a Glide RequestManager on demand from the Koin scope of the given component callbacks,
 * using the optional qualifier and parameters.
 */
package com.selrano.descarga.tv.ui.details.section

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EpisodesSectionFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RequestManager {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        // Each invoke does a fresh scope lookup, so whether the same instance comes back depends
        // on how Koin defines RequestManager.
        return callbacks.getKoinScope().get(RequestManager::class, qualifier, parameters)
    }
}
