/*
 * Lazily resolves a Glide RequestManager from the Koin scope of the given component callbacks. It
 * passes the optional qualifier and parameters through on each call to invoke.
 */
package com.selrano.descarga.ui.views.errors

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BaseGenericErrorFragmentDialogSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RequestManager {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): RequestManager {
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }

}
