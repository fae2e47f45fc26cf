/*
 * Supplies the Koin container with a GetKidAgesUseCase from three scope lookups: an
 * EnvironmentConfiguration, an ExperimentsHelperDelegate and a CoroutineDispatcher.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.delegates.EnvironmentConfiguration
import com.selrano.descarga.domain.usecases.GetKidAgesUseCase
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideGetKidAgesUseCase : Function2<Scope, ParametersHolder, GetKidAgesUseCase> {
    /**
     * Lookups run in argument order, so a missing EnvironmentConfiguration fails before the later
     * two are tried. None of them takes a qualifier, so each type must have an unqualified binding
     * in the scope or a parent Koin can reach.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): GetKidAgesUseCase =
        GetKidAgesUseCase(
            scope.get<EnvironmentConfiguration>(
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
