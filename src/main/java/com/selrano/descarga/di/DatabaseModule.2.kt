package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.DatabaseProvider
import com.selrano.descarga.data.local.entities.ContentNodeRealmEntity
import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.data.local.entities.SportsEventRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.data.local.entities.video.ExtraVideosRealmEntity
import com.selrano.descarga.data.local.entities.video.SimilarVideoRealmEntity
import com.selrano.descarga.data.local.repositories.DatabaseDataRepository
import com.selrano.descarga.domain.repositories.DatabaseRepository
import org.koin.dsl.module

/**
 * Koin module definition to inject all data repositories
 */
val databaseModule = module(moduleDeclaration = DatabaseModuleDatabaseModuleClosure)

/**
 * Global Providers related with databases
 */
fun provideChannelDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgChannelRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgChannelRealmEntity::class.java)

/**
 * Backs the same entity class as provideContinueWatchingDatabaseRepository; which store is used
 * depends only on the DatabaseProvider passed in, not on this function.
 */
fun provideVideoDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<VideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, VideoRealmEntity::class.java)

/**
 * Binds the shared repository implementation to sports events; the class token selects which Realm
 * entity type the repository reads and writes.
 */
fun provideSportsDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SportsEventRealmEntity> =
    DatabaseDataRepository(databaseProvider, SportsEventRealmEntity::class.java)

/**
 * Hero tracker entities share the generic repository; only the passed class token differs from the
 * other providers here.
 */
fun provideHeroTrackerDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<HeroTrackerRealmEntity> =
    DatabaseDataRepository(databaseProvider, HeroTrackerRealmEntity::class.java)

/**
 * Content nodes use the same generic repository, typed by the class token so queries stay
 * restricted to that entity.
 */
fun provideContentNodeDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<ContentNodeRealmEntity> =
    DatabaseDataRepository(databaseProvider, ContentNodeRealmEntity::class.java)

/**
 * Category-to-channel bindings get their own repository, separate from both the category and the
 * channel repositories.
 */
fun provideEpgCategoryChannelDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgCategoryChannelBindingRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgCategoryChannelBindingRealmEntity::class.java)

/**
 * Categories are stored apart from channels; the binding repository above is what relates the two.
 */
fun provideEpgCategoriesDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgCategoriesRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgCategoriesRealmEntity::class.java)

/**
 * Seasons use the generic repository with the season entity class token.
 */
fun provideSeasonDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SeasonRealmEntity> =
    DatabaseDataRepository(databaseProvider, SeasonRealmEntity::class.java)

/**
 * Returns the same type as provideVideoDatabaseRepository, so callers must pass the
 * continue-watching provider to keep those videos in their own store.
 */
fun provideContinueWatchingDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<VideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, VideoRealmEntity::class.java)

/**
 * Similar videos are held as their own entity type, kept apart from plain video rows.
 */
fun provideSimilarVideoRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SimilarVideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, SimilarVideoRealmEntity::class.java)

/**
 * Extra videos likewise get a dedicated entity type and repository.
 */
fun provideExtraVideosRepository(databaseProvider: DatabaseProvider): DatabaseRepository<ExtraVideosRealmEntity> =
    DatabaseDataRepository(databaseProvider, ExtraVideosRealmEntity::class.java)
