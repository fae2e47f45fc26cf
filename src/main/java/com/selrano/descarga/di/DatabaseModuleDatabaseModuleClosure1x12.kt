/*
 * Koin definition that builds the SimilarVideoRealmEntity repository through
 * provideSimilarVideoRepository, whose single dependency get() resolves by type from the calling
 * scope.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.local.entities.video.SimilarVideoRealmEntity
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val DatabaseModuleDatabaseModuleClosure1x12: Scope.(ParametersHolder) -> DatabaseRepository<SimilarVideoRealmEntity> = {
    provideSimilarVideoRepository(get())
}
