/*
 * Supplies UiConfigRepository as a UiConfigDataRepository that combines the resolved
 * UiConfigRemoteDataSource with the mapper named UiRegistrationWallEntityMapper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.UiConfigRemoteDataSource
import com.selrano.descarga.data.repositories.UiConfigDataRepository
import com.selrano.descarga.domain.repositories.UiConfigRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin component definition for [UiConfigRepository] implementation.
 */
internal object RepositoryModuleProvideUiConfigRepositoryClosure2 : Function2<Scope, ParametersHolder, UiConfigRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UiConfigRepository {
        // Two distinct qualifier names are involved: the response mapper goes to the remote
        // source, and this entity mapper goes to the repository. Renaming either qualifier must be
        // matched where it is registered.
        return UiConfigDataRepository(
            scope.get<UiConfigRemoteDataSource>(),
            scope
                .get(qualifier = named("UiRegistrationWallEntityMapper"))
        )
    }
}
