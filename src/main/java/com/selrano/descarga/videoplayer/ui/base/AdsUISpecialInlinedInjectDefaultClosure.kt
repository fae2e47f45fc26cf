/*
 * Resolves a FeatureHelperDelegate from Koin on each invoke, passing the stored qualifier and lazy
 * parameter builder through unchanged.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

class AdsUISpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeatureHelperDelegate {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): FeatureHelperDelegate {
        // A component with its own scope resolves there; any other component resolves from the
        // root scope. Each call repeats the lookup, so whether one instance is shared depends on
        // how the definition is declared.
        return if (component is KoinScopeComponent)
            component.scope.get(
                qualifier = qualifier,
                parameters = parameters
            )
        else component.getKoin().scopeRegistry.rootScope.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
