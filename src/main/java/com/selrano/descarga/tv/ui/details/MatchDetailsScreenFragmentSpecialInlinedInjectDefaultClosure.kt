/*
 * Each call fetches a Glide RequestManager from the Koin scope of the given Android component,
 * passing through the optional qualifier and parameters.
 */
package com.selrano.descarga.tv.ui.details

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks

import com.bumptech.glide.RequestManager

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MatchDetailsScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RequestManager {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        // Koin throws here when the scope holds no matching definition.
        return thisInject.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
