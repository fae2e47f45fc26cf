/*
 * Binds IzziRepository to IzziDataRepository, and Koin resolves its single argument by the
 * constructor's parameter type.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.IzziDataRepository
import com.selrano.descarga.domain.repositories.IzziRepository
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAccountInfoRepositoryClosure3: Definition<IzziRepository> = {
    IzziDataRepository(
        get()
    )
}
