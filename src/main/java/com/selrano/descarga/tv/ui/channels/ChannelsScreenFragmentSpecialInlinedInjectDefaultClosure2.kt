/*
 * Looks up a CoroutineDispatcher in the component's Koin scope on every invoke. The qualifier
 * chooses among dispatcher definitions of that type, and callers must cast the Any result back.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChannelsScreenFragmentSpecialInlinedInjectDefaultClosure2(private val component: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?): Lambda<Any>(0), Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return component.getKoinScope().get(
            CoroutineDispatcher::class,
            qualifier,
            parameters
        )
    }
}
