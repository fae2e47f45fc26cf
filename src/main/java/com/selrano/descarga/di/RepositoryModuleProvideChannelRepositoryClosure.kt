/*
 * Provides ChannelsRemoteDataSource for Koin as a ChannelsApiDataSource, with one dependency
 * resolved by type and five mappers picked by named qualifier.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.remote.datasources.ChannelsApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideChannelRepositoryClosure : (Scope, ParametersHolder) -> ChannelsRemoteDataSource {
    /**
     * Each named qualifier selects the definition registered under that exact string, and a
     * mismatch fails resolution; the arguments are positional, so their order must follow the
     * constructor.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ChannelsRemoteDataSource =
        ChannelsApiDataSource(
            scope.get(),
            scope.get(qualifier = named("ChannelResponseMapper")),
            scope.get(qualifier = named("EpgCategoryChannelBindingResponseMapper")),
            scope.get(qualifier = named("EpgCategoriesResponseMapper")),
            scope.get(qualifier = named("SpecialEpgCategoriesBasicMapper")),
            scope.get(qualifier = named("SpecialEpgCategoriesBindingMapper"))
        )
}
