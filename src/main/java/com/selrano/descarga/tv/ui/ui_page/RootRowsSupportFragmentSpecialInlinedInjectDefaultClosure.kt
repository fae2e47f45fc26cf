/*
 * Looks up an IInstrumentationService in the Koin scope of the given component each time it is
 * invoked, passing along an optional qualifier and parameter supplier.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.domain.utils.IInstrumentationService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RootRowsSupportFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<IInstrumentationService> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): IInstrumentationService {
        // Koin throws when no definition matches the type and qualifier; whether each call yields
        // a new object depends on that definition.
        return callbacks.getKoinScope().get(IInstrumentationService::class, qualifier, parameters)
    }
}
