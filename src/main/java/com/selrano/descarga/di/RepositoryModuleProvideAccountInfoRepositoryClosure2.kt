/*
 * Provides IzziApiDataSource as the IzziDatasource binding.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.IzziDatasource
import com.selrano.descarga.data.remote.datasources.IzziApiDataSource
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The named qualifier must match a registered definition's name exactly, or resolution fails at
 * runtime.
 */
internal val RepositoryModuleProvideAccountInfoRepositoryClosure2: Definition<IzziDatasource> = {
    IzziApiDataSource(
        get(),
        get(named("AccountInfoResponseMapper"))
    )
}
