/*
 * Looks up a SegmentHelper in the Koin scope of the given component each time it is invoked. The
 * optional qualifier and parameter producer are passed through to select and build the matching
 * definition.
 */
package com.selrano.descarga.tv.ui

import android.content.ComponentCallbacks

import com.selrano.descarga.helpers.segment.SegmentHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class MainActivitySpecialInlinedInjectDefaultClosure3(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SegmentHelper {
    /**
     * OptIn is required because getKoinScope is marked KoinInternalApi.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SegmentHelper {
        // The lookup runs at call time, not at construction, so the scope must be ready by then;
        // Koin throws if no definition matches.
        return thisInject.getKoinScope().get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
