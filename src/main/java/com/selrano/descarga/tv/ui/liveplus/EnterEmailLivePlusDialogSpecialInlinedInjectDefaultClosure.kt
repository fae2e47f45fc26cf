/*
 * Fetches an InputErrorDelegate from Koin on each call. It looks up the scope tied to the given
 * ComponentCallbacks and requests that type, passing the optional qualifier and parameter supplier
 * through unchanged.
 */
package com.selrano.descarga.tv.ui.liveplus

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.presentation.interfaces.InputErrorDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnterEmailLivePlusDialogSpecialInlinedInjectDefaultClosure(
    private val injectCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InputErrorDelegate? {
    /**
     * Nothing is stored here, so every call repeats the scope lookup and resolution.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): InputErrorDelegate? = this.injectCallbacks.getKoinScope().get(
        clazz = InputErrorDelegate::class,
        qualifier = this.qualifier,
        parameters = this.parameters
    )
}
