/*
 * Looks up a Glide RequestManager in the component's Koin scope each time it is invoked. The
 * optional qualifier selects among definitions, and the parameters producer is passed through.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiPageScreenFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestManager {

    /**
     * Nothing is cached here: every call repeats the scope lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope()
        .get<RequestManager>(qualifier = qualifier, parameters = parameters)
}
