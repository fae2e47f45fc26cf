/*
 * Builds a SyncSportEventsUseCase from four scope-resolved dependencies in constructor order: a
 * LoadVideoCardPageUseCase, the shared CountDownFlow object, a SportsEventsHelper and the
 * SyncSportEventsUseCaseTestHelper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.domain.utils.CountDownFlow
import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import com.selrano.descarga.domain.utils.helpers.SyncSportEventsUseCaseTestHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModuleRepositoryModuleClosure1x54 : (Scope, ParametersHolder) -> SyncSportEventsUseCase {
    /**
     * Three of the four dependencies come from sibling factories in this package: the
     * CountDownFlow object, the no-argument SportsEventsHelper and the test helper. Koin throws if
     * any of them is undefined.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SyncSportEventsUseCase = SyncSportEventsUseCase(
        scope.get<LoadVideoCardPageUseCase>(),
        scope.get<CountDownFlow>(),
        scope.get<SportsEventsHelper>(),
        scope.get<SyncSportEventsUseCaseTestHelper>(),
    )
}
