/*
 * Registers Koin definitions for local storage: two DatabaseProvider singletons, one unnamed and
 * one qualified for continue watching, and a set of DatabaseRepository factories, each tied to one
 * Realm entity type under its own qualifier. Most entries delegate to a private Scope extension
 * that runs its definition with no parameters. The content-node and EPG category-channel entries
 * instead resolve the unnamed provider and pass it to a public provide function. Each provide
 * function wraps whatever provider it is given in a DatabaseDataRepository keyed by an entity's
 * Java class, so code outside Koin can also build repositories from a provider it already holds.
 */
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
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module for local storage. Each named entry must be requested with the same qualifier
 * string; a lookup by type alone only finds the unnamed provider declared first.
 */
val databaseModule = module {
    // Single: Koin builds the instance on first request and then hands the same instance to every
    // consumer in this Koin application. The two provider entries are separate definitions because
    // their qualifiers differ.
    single {
        createDatabaseProvider()
    }
    single(named("ContinueWatchingDatabaseProvider")) {
        createContinueWatchingDatabaseProvider()
    }
    // Factory: every request runs this block again and returns a fresh repository, and nothing in
    // this module caches it.
    factory(named("ContinueWatchingDatabaseRepository")) {
        createContinueWatchingDatabaseRepository()
    }
    factory(named("ChannelDatabaseRepository")) {
        createChannelDatabaseRepository()
    }
    // Koin keys definitions by class plus qualifier, and generic arguments are erased, so every
    // repository factory here shares the DatabaseRepository class key. The qualifier alone
    // separates this video repository from the continue-watching one of the same entity type.
    factory(named("VideoDatabaseRepository")) {
        createVideoDatabaseRepository()
    }
    factory(named("SportsDatabaseRepository")) {
        createSportsDatabaseRepository()
    }
    factory(named("HeroTrackerDatabaseRepository")) {
        createHeroTrackerDatabaseRepository()
    }
    factory(named("ContentNodeDatabaseRepository")) {
        // get() resolves the unnamed provider declared first, not the named continue-watching one.
        provideContentNodeDatabaseRepository(get())
    }
    factory(named("EpgCategoryChannelDatabaseRepository")) {
        // As in the content-node entry, the provider type is inferred from the parameter and the
        // unnamed singleton is passed in. Changing which provider is unnamed therefore affects
        // both entries.
        provideEpgCategoryChannelDatabaseRepository(get())
    }
    factory(named("EpgCategoriesDatabaseRepository")) {
        createEpgCategoriesDatabaseRepository()
    }
    factory(named("SeasonDatabaseRepository")) {
        createSeasonDatabaseRepository()
    }
    factory(named("SimilarVideoRepository")) {
        createSimilarVideoRepository()
    }
    factory(named("ExtraVideosRepository")) {
        createExtraVideosRepository()
    }
}

/*
 * The create* steps of the module above run the DatabaseModuleDatabaseModuleClosure1xN
 * definitions in the scope that resolves them.
 */
private fun Scope.createDatabaseProvider(): DatabaseProvider =
    DatabaseModuleDatabaseModuleClosure1x1(emptyParametersHolder())

/**
 * The Scope receiver lets these helpers be called inside the definition lambdas above, whose
 * receiver is the resolving Scope. Because emptyParametersHolder() is passed, no parameters
 * supplied to a get() call reach the definition.
 */
private fun Scope.createContinueWatchingDatabaseProvider(): DatabaseProvider =
    DatabaseModuleDatabaseModuleClosure1x2(emptyParametersHolder())

private fun Scope.createContinueWatchingDatabaseRepository(): DatabaseRepository<VideoRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x3(emptyParametersHolder())

private fun Scope.createChannelDatabaseRepository(): DatabaseRepository<EpgChannelRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x4(emptyParametersHolder())

private fun Scope.createVideoDatabaseRepository(): DatabaseRepository<VideoRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x5(emptyParametersHolder())

private fun Scope.createSportsDatabaseRepository(): DatabaseRepository<SportsEventRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x6(emptyParametersHolder())

private fun Scope.createHeroTrackerDatabaseRepository(): DatabaseRepository<HeroTrackerRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x7(emptyParametersHolder())

private fun Scope.createEpgCategoriesDatabaseRepository(): DatabaseRepository<EpgCategoriesRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x10(emptyParametersHolder())

private fun Scope.createSeasonDatabaseRepository(): DatabaseRepository<SeasonRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x11(emptyParametersHolder())

private fun Scope.createSimilarVideoRepository(): DatabaseRepository<SimilarVideoRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x12(emptyParametersHolder())

private fun Scope.createExtraVideosRepository(): DatabaseRepository<ExtraVideosRealmEntity> =
    DatabaseModuleDatabaseModuleClosure1x13(emptyParametersHolder())

/**
 * Global Providers related with databases
 */
fun provideChannelDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgChannelRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgChannelRealmEntity::class.java)

/**
 * Each provide function passes the entity's Java Class object to DatabaseDataRepository. That
 * class token, not the erased generic argument, carries the entity type at run time, so the token
 * and the declared type parameter must name the same entity.
 */
fun provideVideoDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<VideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, VideoRealmEntity::class.java)

fun provideSportsDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SportsEventRealmEntity> =
    DatabaseDataRepository(databaseProvider, SportsEventRealmEntity::class.java)

fun provideHeroTrackerDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<HeroTrackerRealmEntity> =
    DatabaseDataRepository(databaseProvider, HeroTrackerRealmEntity::class.java)

/**
 * The content-node Koin entry calls this with the unnamed provider.
 */
fun provideContentNodeDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<ContentNodeRealmEntity> =
    DatabaseDataRepository(databaseProvider, ContentNodeRealmEntity::class.java)

/**
 * The EPG category-channel Koin entry calls this with the unnamed provider.
 */
fun provideEpgCategoryChannelDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgCategoryChannelBindingRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgCategoryChannelBindingRealmEntity::class.java)

fun provideEpgCategoriesDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<EpgCategoriesRealmEntity> =
    DatabaseDataRepository(databaseProvider, EpgCategoriesRealmEntity::class.java)

fun provideSeasonDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SeasonRealmEntity> =
    DatabaseDataRepository(databaseProvider, SeasonRealmEntity::class.java)

/**
 * This has the same entity class and return type as provideVideoDatabaseRepository, so the
 * provider passed in is the only thing that can make the two repositories differ.
 */
fun provideContinueWatchingDatabaseRepository(databaseProvider: DatabaseProvider): DatabaseRepository<VideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, VideoRealmEntity::class.java)

fun provideSimilarVideoRepository(databaseProvider: DatabaseProvider): DatabaseRepository<SimilarVideoRealmEntity> =
    DatabaseDataRepository(databaseProvider, SimilarVideoRealmEntity::class.java)

/**
 * The caller's choice of provider decides which store these extra-video records go to; the
 * function itself applies no qualifier.
 */
fun provideExtraVideosRepository(databaseProvider: DatabaseProvider): DatabaseRepository<ExtraVideosRealmEntity> =
    DatabaseDataRepository(databaseProvider, ExtraVideosRealmEntity::class.java)
