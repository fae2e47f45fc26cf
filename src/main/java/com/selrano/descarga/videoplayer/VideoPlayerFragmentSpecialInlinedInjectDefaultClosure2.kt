/*
 * Retrieves a CoroutineDispatcher from the component's Koin scope on each call; the qualifier
 * selects the definition, and parameters, when present, are handed to it. Koin throws if no
 * matching definition exists.
 */
package com.selrano.descarga.videoplayer

import android.content.ComponentCallbacks

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class VideoPlayerFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CoroutineDispatcher {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CoroutineDispatcher {
        return callbacks.getKoinScope().get(
            CoroutineDispatcher::class,
            qualifier,
            parameters
        )
    }
}
