/*
 * Looks up an IInstrumentationService in the component's Koin scope each time it is invoked,
 * forwarding the optional qualifier and parameters unchanged.
 */
package com.selrano.descarga.ui.views.base

import android.content.ComponentCallbacks
import com.selrano.descarga.domain.utils.IInstrumentationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BaseSplashScreenFragmentSpecialInlinedInjectDefaultClosure3(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> IInstrumentationService {
    /**
     * Resolution happens at call time and not at construction, so the scope must already hold a
     * matching definition when this runs.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IInstrumentationService = owner.getKoinScope().get(qualifier, parameters)
}
