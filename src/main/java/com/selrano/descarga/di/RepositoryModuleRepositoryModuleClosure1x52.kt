/*
 * Returns the CountDownFlow object itself instead of constructing one. Every resolution therefore
 * yields the same instance.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.CountDownFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x52 : (Scope, ParametersHolder) -> CountDownFlow {
    override fun invoke(scope: Scope, holder: ParametersHolder): CountDownFlow = CountDownFlow
}
