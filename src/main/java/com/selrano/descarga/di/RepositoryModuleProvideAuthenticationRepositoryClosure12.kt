/*
 * Creates GetOAuthProvidersUseCase, with both constructor arguments resolved from Koin by their
 * declared types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetOAuthProvidersUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAuthenticationRepositoryClosure12: Definition<GetOAuthProvidersUseCase> = {
    GetOAuthProvidersUseCase(
        get(),
        get()
    )
}
