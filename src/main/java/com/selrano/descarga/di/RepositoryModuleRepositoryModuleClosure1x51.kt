/*
 * Supplies a SportsEventsHelper built with no dependencies. Both the test-helper and sync use-case
 * factories in this package resolve it.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x51 : (Scope, ParametersHolder) -> SportsEventsHelper {
    override fun invoke(scope: Scope, holder: ParametersHolder): SportsEventsHelper = SportsEventsHelper()
}
