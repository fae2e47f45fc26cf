/*
 * Provides the ChannelsRepository binding. It wraps the remote channel data source and two named
 * entity mappers in a ChannelsDataRepository.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.repositories.ChannelsDataRepository
import com.selrano.descarga.domain.repositories.ChannelsRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideChannelRepositoryClosure3 :
    Function2<Scope, ParametersHolder, ChannelsRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChannelsRepository {
        // This is looked up by type only, so the scope needs an unqualified
        // ChannelsRemoteDataSource definition or Koin throws.
        val remoteDataSource: ChannelsRemoteDataSource = scope.get()
        return ChannelsDataRepository(
            remoteDataSource,
            scope.get(qualifier = named("EpgCategoryChannelBindingEntityMapper")),
            scope.get(qualifier = named("EpgCategoriesEntityMapper"))
        )
    }
}
