/*
 * Builds the ProfileRepository as a ProfileDataRepository, taking three collaborators from the
 * scope by type and one mapper by the qualifier name UiProfileEntityMapper.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ProfileRemoteDataSource
import com.selrano.descarga.data.repositories.ProfileDataRepository
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Koin component definition for ProfileRepository implementation.
 */
internal object RepositoryModuleProvideProfileRepositoryClosure2 : Function2<Scope, ParametersHolder, ProfileRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileRepository {
        // Arguments are positional. The mapper's type is inferred from the fourth constructor
        // parameter, so the definition named UiProfileEntityMapper must be registered with that
        // type or Koin throws when this runs.
        return ProfileDataRepository(
            scope.get<ProfileRemoteDataSource>(),
            scope.get<UserPreferencesRepository>(),
            scope.get<PreferencesRepository>(),
            scope.get(qualifier = named("UiProfileEntityMapper"))
        )
    }
}
