/*
 * Creates ForgotPasswordUseCase and resolves both constructor arguments from Koin by their
 * parameter types.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.ForgotPasswordUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAuthenticationRepositoryClosure10: Definition<ForgotPasswordUseCase> = {
    ForgotPasswordUseCase(
        get(),
        get()
    )
}
