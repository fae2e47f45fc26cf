/*
 * Fetches ExperimentsHelperDelegate from the Koin scope of the given ComponentCallbacks whenever
 * invoked. The qualifier chooses the definition, and the parameters producer is forwarded
 * unchanged.
 */
package com.selrano.descarga.tv.ui.ui_page

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UiPageScreenFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ExperimentsHelperDelegate {

    /**
     * This class keeps no instance of its own, and each call performs a fresh scope lookup.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke() = callbacks.getKoinScope().get<ExperimentsHelperDelegate>(qualifier = qualifier, parameters = parameters)
}
