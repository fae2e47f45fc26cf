/*
 * Resolves a Glide RequestManager from the Koin scope of the given component on every invoke call,
 * applying the optional qualifier and parameters; the result is typed Any? to fit Function0.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.ComponentCallbacks

import com.bumptech.glide.RequestManager

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class WelcomeScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return thisInject.getKoinScope().get<RequestManager>(clazz = RequestManager::class, qualifier = qualifier, parameters = parameters)
    }
}
