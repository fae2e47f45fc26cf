/*
 * Koin factory that produces the EvreRenManager binding as an EvreRenDataManager.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.managers.evreren.EvreRenDataManager
import com.selrano.descarga.domain.delegates.EvreRenManager


import kotlinx.coroutines.CoroutineDispatcher

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the EvreRen manager from the Android application and a dispatcher.
 */
internal object RepositoryModuleProvideChannelRepositoryClosure5 :
    Function2<Scope, ParametersHolder, EvreRenManager> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EvreRenManager {
        // androidApplication() only works when Koin was started with an Android context. Without
        // one it throws, so this definition cannot be resolved in a Koin setup that has no Android
        // context.
        return EvreRenDataManager(
            scope.androidApplication(),
            scope.get<CoroutineDispatcher>()
        )
    }
}
