/*
 * Builds a SyncSportEventsUseCaseTestHelper from a fixed false flag, the SLOW_SERVER_MOVE test
 * mode and the SportsEventsHelper resolved from the scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import com.selrano.descarga.domain.utils.helpers.SyncSportEventsUseCaseTestHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x53 : (Scope, ParametersHolder) -> SyncSportEventsUseCaseTestHelper {
    /**
     * Both literal arguments are fixed here, so changing the helper's behaviour means editing
     * these values.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncSportEventsUseCaseTestHelper = SyncSportEventsUseCaseTestHelper(
        false,
        SyncSportEventsUseCaseTestHelper.TestMode.SLOW_SERVER_MOVE,
        scope.get<SportsEventsHelper>(),
    )
}
