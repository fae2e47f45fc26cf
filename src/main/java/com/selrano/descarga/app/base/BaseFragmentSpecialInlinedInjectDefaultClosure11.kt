/*
 * Returns a PreviewTimeTracker from the Koin scope of the given component each time it is invoked,
 * typed as Any.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import com.selrano.descarga.videoplayer.previewfeature.PreviewTimeTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class BaseFragmentSpecialInlinedInjectDefaultClosure11(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        val currentScope = component.getKoinScope()
        // A null qualifier selects the unqualified definition, and parameters is passed on
        // unevaluated as a function.
        return currentScope.get<PreviewTimeTracker>(qualifier = qualifier, parameters = parameters)
    }
}
