/*
 * Fetches a SegmentHelper from Koin on each call. It resolves the scope bound to the given
 * ComponentCallbacks and requests that class, forwarding the qualifier and the optional parameters
 * supplier as given.
 */
package com.selrano.descarga.tv.ui.liveplus

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnterEmailLivePlusDialogSpecialInlinedInjectDefaultClosure2(
    private val injectCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SegmentHelper? {
    /**
     * No result is kept, so each invoke performs a fresh lookup in the current scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SegmentHelper? =
        this.injectCallbacks.getKoinScope().get(
            clazz = SegmentHelper::class,
            qualifier = this.qualifier,
            parameters = this.parameters
        )
}
