/*
 * Looks up a PreviewTimeTracker in the component's Koin scope every time it is invoked, using the
 * optional qualifier and parameters. Instance reuse follows the Koin definition, and Koin throws
 * if no matching definition exists.
 */
package com.selrano.descarga.videoplayer

import android.content.ComponentCallbacks

import com.selrano.descarga.videoplayer.previewfeature.PreviewTimeTracker

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class VideoPlayerFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PreviewTimeTracker {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): PreviewTimeTracker {
        return callbacks.getKoinScope().get(
            PreviewTimeTracker::class,
            qualifier,
            parameters
        )
    }
}
