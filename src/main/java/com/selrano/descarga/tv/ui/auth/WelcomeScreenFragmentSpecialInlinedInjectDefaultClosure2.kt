/*
 * Resolves VodViewModelDependencies from the Koin scope of the given component each time invoke
 * runs, with the stored optional qualifier and parameters, returning it as Any? for the Function0
 * contract.
 */
package com.selrano.descarga.tv.ui.auth

import android.content.ComponentCallbacks

import com.selrano.descarga.presentation.models.VodViewModelDependencies

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class WelcomeScreenFragmentSpecialInlinedInjectDefaultClosure2(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Any?> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return thisInject.getKoinScope().get<VodViewModelDependencies>(clazz = VodViewModelDependencies::class, qualifier = qualifier, parameters = parameters)
    }
}
