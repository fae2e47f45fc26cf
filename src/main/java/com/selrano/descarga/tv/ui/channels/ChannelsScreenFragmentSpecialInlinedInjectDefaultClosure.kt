/*
 * Fetches a Glide RequestManager from the component's Koin scope each time it is invoked. The
 * qualifier selects among definitions, parameters are forwarded as given, and the result is typed
 * Any, so callers must cast it.
 */
package com.selrano.descarga.tv.ui.channels

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChannelsScreenFragmentSpecialInlinedInjectDefaultClosure(private val component: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?): Lambda<Any>(0), Function0<Any> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return component.getKoinScope().get(
            RequestManager::class,
            qualifier,
            parameters
        )
    }
}
