/*
 * Fetches a CastHelper from the given component's Koin scope on every call, passing the optional
 * qualifier and parameters; whether that yields a shared or fresh instance depends on the Koin
 * definition.
 */
package com.selrano.descarga.videoplayer

import android.content.ComponentCallbacks

import com.selrano.descarga.videoplayer.utilities.chromecast.CastHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class VideoPlayerFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CastHelper {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CastHelper {
        return callbacks.getKoinScope().get(
            CastHelper::class,
            qualifier,
            parameters
        )
    }
}
