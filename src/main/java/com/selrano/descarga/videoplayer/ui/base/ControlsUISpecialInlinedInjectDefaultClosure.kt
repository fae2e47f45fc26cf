/*
 * Resolves a FeatureHelperDelegate through Koin each time it is invoked. It uses the component's
 * own scope when the component has one, and the global root scope otherwise. The qualifier and
 * parameters are passed through unchanged in both cases.
 */
package com.selrano.descarga.videoplayer.ui.base

import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * Resolves the [FeatureHelperDelegate] from the component's own scope, or from the root scope.
 */
class ControlsUISpecialInlinedInjectDefaultClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FeatureHelperDelegate {
    /**
     * The opt-in is needed because reading scopeRegistry directly is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): FeatureHelperDelegate =
        if (component is KoinScopeComponent) {
            component.scope.get(qualifier = qualifier, parameters = parameters)
        } else {
            component.getKoin().scopeRegistry
                .rootScope.get(qualifier = qualifier, parameters = parameters)
        }
}
