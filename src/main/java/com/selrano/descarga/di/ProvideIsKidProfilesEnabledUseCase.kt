/*
 * Supplies the Koin container with an IsKidProfilesEnabledUseCase, combining a
 * PreferencesRepository with the same ExperimentsHelperDelegate and dispatcher types used for kid
 * ages.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.usecases.IsKidProfilesEnabledUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideIsKidProfilesEnabledUseCase : Function2<Scope, ParametersHolder, IsKidProfilesEnabledUseCase> {
    /**
     * The three dependencies are resolved in turn and passed positionally, so their order must
     * follow the use case constructor. Any lookup without a matching unqualified definition makes
     * Koin throw, and this invocation produces nothing.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): IsKidProfilesEnabledUseCase =
        IsKidProfilesEnabledUseCase(
            scope.get<PreferencesRepository>(
                qualifier = null,
                parameters = null
            ),
            scope.get<ExperimentsHelperDelegate>(
                qualifier = null,
                parameters = null
            ),
            scope.get<CoroutineDispatcher>(
                qualifier = null,
                parameters = null
            )
        )
}
