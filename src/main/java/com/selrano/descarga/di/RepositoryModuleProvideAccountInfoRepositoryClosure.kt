/*
 * Builds a GetIzziAccountInfoUseCase whenever Koin resolves it, and fills both of its constructor
 * arguments by type lookup.
 */
package com.selrano.descarga.di

import com.selrano.descarga.domain.usecases.GetIzziAccountInfoUseCase
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAccountInfoRepositoryClosure: Definition<GetIzziAccountInfoUseCase> = {
    GetIzziAccountInfoUseCase(
        get(),
        get()
    )
}
