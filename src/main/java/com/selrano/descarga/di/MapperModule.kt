package com.selrano.descarga.di

import com.selrano.descarga.data.remote.mappers.ResponseDataMapperHelper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module that registers every data mapper. All entries are factories, so each injection
 * builds a new mapper and none is shared or cached between consumers.
 */
internal val mappersModule = module {
    // Registered without a qualifier, so it is resolved by type alone; a second unqualified
    // binding of this type would clash with it.
    factory {
        ResponseDataMapperHelper()
    }

    // Each mapper is bound under a string qualifier because many mappers share generic types. A
    // consumer must request the same name exactly, and a misspelling fails only at resolution
    // time, not at compile time.
    factory(named("ContinueWatchingEntityMapper")) { continueWatchingEntityMapper() }
    factory(named("ContinueWatchingDataMapper")) { continueWatchingDataMapper() }
    factory(named("SearchDataMapper")) { searchDataMapper() }
    factory(named("SearchVideosDataMapper")) { searchVideosDataMapper() }
    factory(named("RecommendedVideoMapper")) { recommendedVideoMapper() }
    factory(named("SuggestedVideoMapper")) { suggestedVideoMapper() }
    factory(named("UIPageResponseMapper")) { uIPageResponseMapper() }
    factory(named("UILiveCarouselResponseMapper")) { uILiveCarouselResponseMapper() }
    factory(named("LiveCarouselDataMapper")) { liveCarouselDataMapper() }
    factory(named("ChannelResponseMapper")) { channelResponseMapper() }
    factory(named("ChannelDatabaseMapper")) { channelDatabaseMapper() }
    factory(named("EpgCategoriesResponseMapper")) { epgCategoriesResponseMapper() }
    // The builder functions are called inside the lambda, so nothing is built when the module
    // loads. A function that throws fails only when that name is first requested.
    factory(named("EpgCategoryChannelBindingResponseMapper")) {
        epgCategoryChannelBindingResponseMapper()
    }
    factory(named("SpecialEpgCategoriesBasicMapper")) {
        specialEpgCategoriesBasicMapper()
    }
    factory(named("SpecialEpgCategoriesBindingMapper")) {
        specialEpgCategoriesBindingMapper()
    }

    factory(named("EpgCategoriesEntityMapper")) { epgCategoriesEntityMapper() }
    factory(named("EpgCategoryChannelBindingEntityMapper")) {
        epgCategoryChannelBindingEntityMapper()
    }

    factory(named("EpgCategoryChannelBindingDatabaseMapper")) {
        epgCategoryChannelBindingDatabaseMapper()
    }

    factory(named("EpgCategoriesDatabaseMapper")) { epgCategoriesDatabaseMapper() }
    factory(named("VideoResponseMapper")) { videoResponseMapper() }
    factory(named("VideoEntityMapper")) { videoEntityMapper() }
    factory(named("VideoStreamResponseMapper")) { videoStreamResponseMapper() }
    factory(named("VideoDatabaseMapper")) { videoDatabaseMapper() }
    factory(named("SportsResponseMapper")) { sportsResponseMapper() }
    factory(named("SportsDatabaseMapper")) { sportsDatabaseMapper() }
    factory(named("NavigationResponseMapper")) { navigationResponseMapper() }

    // Qualifiers must be unique within the module. Reusing a name such as
    // "ExperimentsConfigResponseMapper" for a second factory would cause a definition clash
    // instead of adding a binding.
    factory(named("ExperimentalGatesResponseMapper")) { experimentalGatesResponseMapper() }
    factory(named("ExperimentsConfigResponseMapper")) { experimentsConfigResponseMapper() }
    factory(named("HeroTrackerDatabaseMapper")) { heroTrackerDatabaseMapper() }
    factory(named("ContentNodeEntityMapper")) { contentNodeEntityMapper() }
    factory(named("ContentNodeDatabaseMapper")) { contentNodeDatabaseMapper() }
    factory(named("ClientConfigResponseMapper")) { clientConfigResponseMapper() }

    factory(named("RelatedSportsResponseMapper")) { relatedSportsResponseMapper() }

    factory(named("SeasonResponseMapper")) { seasonResponseMapper() }
    factory(named("EpisodesIdsBySeriesIdResponseMapper")) { episodesIdsBySeriesIdResponseMapper() }
    factory(named("SeasonDatabaseMapper")) { seasonDatabaseMapper() }
    factory(named("SeasonEntityMapper")) { seasonEntityMapper() }
    factory(named("EpisodesIdsBySeriesIdMapper")) { episodesIdsBySeriesIdMapper() }
    // The request and response mappers for bid links are registered under separate names, so each
    // direction can be injected on its own.
    factory(named("BidLinkRequestMapper")) { bidLinkRequestMapper() }
    factory(named("BidLinkResponseMapper")) { bidLinkResponseMapper() }
    factory(named("ProfileCurrentEpisodeBySeriesIdResponseMapper")) { profileCurrentEpisodeBySeriesIdResponseMapper() }
    factory(named("ProfileMediaStatusByIdResponseMapper")) { profileMediaStatusByIdResponseMapper() }
    factory(named("SimilarVideoDatabaseMapper")) { similarVideoDatabaseMapper() }
    factory(named("ProfileResponseMapper")) { profileResponseMapper() }

    factory(named("VideoContentsCarouselMapper")) { videoContentsCarouselMapper() }
    factory(named("SportsContentsCarouselMapper")) { sportsContentsCarouselMapper() }
    factory(named("ContentsCarouselMapper")) { contentsCarouselMapper() }
    factory(named("ExtraVideosResponseMapper")) { extraVideosResponseMapper() }
    factory(named("UpNextVideoResponseMapper")) { upNextVideoResponseMapper() }
    factory(named("SubscriptionResponseMapper")) { subscriptionResponseMapper() }
    factory(named("PlanSwitcherPlansResponseMapper")) { planSwitcherPlansResponseMapper() }
    factory(named("RecommendedForYouDataMapper")) { recommendedForYouDataMapper() }
    factory(named("TrendingNowCarouselDataMapper")) { trendingNowCarouselDataMapper() }
    factory(named("LiveControlResponseMapper")) { liveControlResponseMapper() }
    factory(named("TakeOverResponseMapper")) { takeOverResponseMapper() }
    factory(named("LiveControlEntityMapper")) { liveControlEntityMapper() }
    factory(named("TakeOverEntityMapper")) { takeOverEntityMapper() }

    factory(named("AccountInfoResponseMapper")) { accountInfoResponseMapper() }
    factory(named("UiProfileResponseMapper")) { uiProfileResponseMapper() }
    factory(named("ProfileListResponseMapper")) { profileListResponseMapper() }
    factory(named("UiProfileEntityMapper")) { uiProfileEntityMapper() }
    factory(named("PlaybackPaywallResponseMapper")) { playbackPaywallResponseMapper() }
    factory(named("UiRegistrationWallResponseMapper")) { uiRegistrationWallResponseMapper() }
    factory(named("UiRegistrationWallEntityMapper")) { uiRegistrationWallEntityMapper() }

    // The key is the only link between this module and its consumers. Renaming a qualifier string
    // means updating every named lookup that uses it.
    factory(named("ProfileColorMapper")) { profileColorMapper() }
}
