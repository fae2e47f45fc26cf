/*
 * Binds AsyncCarouselsRepository to AsyncCarouselDataRepository, whose one dependency is resolved
 * by type each time this definition runs.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.repositories.AsyncCarouselDataRepository
import com.selrano.descarga.domain.repositories.AsyncCarouselsRepository
import org.koin.core.definition.Definition

internal val RepositoryModuleProvideAsyncCarouselsRepositoryClosure4: Definition<AsyncCarouselsRepository> = {
    AsyncCarouselDataRepository(
        get()
    )
}
