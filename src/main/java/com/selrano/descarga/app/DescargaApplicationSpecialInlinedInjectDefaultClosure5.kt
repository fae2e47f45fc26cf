/*
 * Supplies a SegmentHelper on demand by asking Koin, through the scope of the held
 * ComponentCallbacks, each time the function object is invoked.
 */
package com.selrano.descarga.app

import android.content.ComponentCallbacks
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class DescargaApplicationSpecialInlinedInjectDefaultClosure5(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : () -> SegmentHelper {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SegmentHelper {
        // The declared return type, together with the qualifier, forms the Koin lookup key.
        return thisInject.getKoinScope().get(qualifier, parameters)
    }
}
