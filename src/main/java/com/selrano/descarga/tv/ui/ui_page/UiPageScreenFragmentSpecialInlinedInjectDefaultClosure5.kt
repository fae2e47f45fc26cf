/*
 * Returns a SegmentHelper from the component's Koin scope on each invocation. The qualifier and
 * the optional parameters producer are forwarded unchanged.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiPageScreenFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SegmentHelper {

    /**
     * No caching happens here, and every call repeats the lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope().get<SegmentHelper>(qualifier = qualifier, parameters = parameters)
}
