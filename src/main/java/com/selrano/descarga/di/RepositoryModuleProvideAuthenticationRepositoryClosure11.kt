/*
 * Creates OneTrustConsentUseCase, and Koin supplies its two arguments by type when the definition
 * is invoked.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAuthenticationRepositoryClosure11: Definition<OneTrustConsentUseCase> = {
    OneTrustConsentUseCase(
        get(),
        get()
    )
}
