/*
 * Wraps a Koin lookup in a () -> SegmentHelper function, so the helper is fetched only when invoke
 * is called. The same qualifier and parameters are used on every call.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.ComponentCallbacks
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

// Resolves a SegmentHelper from the Koin scope of the given component.
class SegmentHelperProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SegmentHelper {

    /**
     * getKoinScope is internal Koin API and needs the opt-in. Whether invoke yields a shared or a
     * new instance depends on the Koin definition.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SegmentHelper =
        componentCallbacks.getKoinScope().get(qualifier, parameters)
}
