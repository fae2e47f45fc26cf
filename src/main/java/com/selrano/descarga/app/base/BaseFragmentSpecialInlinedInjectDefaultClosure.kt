/*
 * When invoked, pulls a SegmentHelper from the component's Koin scope and returns it as Any.
 */
package com.selrano.descarga.app.base

import android.content.ComponentCallbacks
import com.selrano.descarga.helpers.segment.SegmentHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class BaseFragmentSpecialInlinedInjectDefaultClosure(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        // The scope is read on each call, so every invoke asks Koin anew rather than reusing a
        // result cached in this object.
        val currentScope = component.getKoinScope()
        // Koin throws if no definition matches the type and qualifier; whether the result is
        // shared depends on that definition.
        return currentScope.get<SegmentHelper>(qualifier = qualifier, parameters = parameters)
    }
}
