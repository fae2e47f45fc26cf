/*
 * Supplies Koin with a factory for ChannelsLocalDataSource that builds a
 * ChannelsDatabaseDataSource from three named repositories and three named mappers taken from the
 * calling scope. The parameters holder is never read.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.local.datasources.ChannelsDatabaseDataSource


import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideChannelRepositoryClosure2 :
    Function2<Scope, ParametersHolder, ChannelsLocalDataSource> {
    /**
     * The six qualifier strings must match the names used at registration and must follow the
     * constructor's parameter order. An unknown name makes Koin throw when this definition is
     * resolved.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ChannelsLocalDataSource {
        // Repository and mapper types are inferred from the data source constructor
        return ChannelsDatabaseDataSource(
            scope.get(qualifier = named("ChannelDatabaseRepository")),
            scope.get(qualifier = named("EpgCategoryChannelDatabaseRepository")),
            scope.get(qualifier = named("EpgCategoriesDatabaseRepository")),
            scope.get(qualifier = named("ChannelDatabaseMapper")),
            scope.get(qualifier = named("EpgCategoryChannelBindingDatabaseMapper")),
            scope.get(qualifier = named("EpgCategoriesDatabaseMapper"))
        )
    }
}
