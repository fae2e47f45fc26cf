/*
 * Provides AuthenticationApiDataSource as the AuthenticationRemoteDataSource binding.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.AuthenticationRemoteDataSource
import com.selrano.descarga.data.remote.datasources.AuthenticationApiDataSource
import org.koin.core.definition.Definition

/**
 * All four arguments are resolved by type with no qualifier, so each parameter type needs an
 * unnamed definition in scope.
 */
internal val RepositoryModuleProvideAuthenticationRepositoryClosure: Definition<AuthenticationRemoteDataSource> = {
    AuthenticationApiDataSource(
        get(),
        get(),
        get(),
        get()
    )
}
