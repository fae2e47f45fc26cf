/*
 * Resolves a Glide RequestManager from the Koin scope tied to the given component callbacks,
 * passing the optional qualifier and parameters producer straight through.
 */
package com.selrano.descarga.tv.ui.search

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks

import com.bumptech.glide.RequestManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class SearchScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RequestManager> {
    /**
     * Each call asks the Koin scope again, so the lookup happens when invoked, not when
     * constructed.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager =
        componentCallbacks.getKoinScope().get(RequestManager::class, qualifier, parameters)
}
