/*
 * Builds the EpgSyncDelegate as an EpgSyncRepositoryDelegate. It gets both channel data sources, a
 * named binding mapper and a coroutine dispatcher, all resolved from the Koin scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.managers.epg.EpgSyncRepositoryDelegate
import com.selrano.descarga.domain.repositories.EpgSyncDelegate


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RepositoryModuleProvideChannelRepositoryClosure4 :
    Function2<Scope, ParametersHolder, EpgSyncDelegate> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EpgSyncDelegate {
        val channelsRemoteDataSource: ChannelsRemoteDataSource = scope.get()
        val channelsLocalDataSource: ChannelsLocalDataSource = scope.get()
        // The mapper has the same qualifier that ChannelsDataRepository receives. The dispatcher
        // is resolved by type without any qualifier.
        return EpgSyncRepositoryDelegate(
            channelsRemoteDataSource,
            channelsLocalDataSource,
            scope.get(qualifier = named("EpgCategoryChannelBindingEntityMapper")),
            scope.get<CoroutineDispatcher>()
        )
    }
}
