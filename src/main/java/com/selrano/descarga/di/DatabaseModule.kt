package com.selrano.descarga.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module for local storage. Each named entry must be requested with the same qualifier
 * string; a lookup by type alone only finds the unnamed provider on line 8.
 */
val databaseModule = module {
    // A single instance, so every repository resolved with get() shares one database provider.
    single {
        createDatabaseProvider()
    }
    single(named("ContinueWatchingDatabaseProvider")) {
        createContinueWatchingDatabaseProvider()
    }
    // factory, not single: each injection builds a fresh repository while the providers above stay
    // shared.
    factory(named("ContinueWatchingDatabaseRepository")) {
        createContinueWatchingDatabaseRepository()
    }
    factory(named("ChannelDatabaseRepository")) {
        createChannelDatabaseRepository()
    }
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
        // get() resolves the unnamed provider from line 8, not the named continue-watching one.
        provideContentNodeDatabaseRepository(get())
    }
    factory(named("EpgCategoryChannelDatabaseRepository")) {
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
