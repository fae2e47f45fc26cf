/*
 * Registers the app's data sources, repositories, use cases and helper objects in a Koin module.
 * The object is itself a function from Module to Unit, so invoking it on a module runs every
 * registration inside with(module). Most direct bindings use single, which Koin builds once per
 * container on first request and then reuses. The few factory bindings build a fresh instance on
 * every request. Construction lives in the numbered definition objects and the provide… extension
 * calls, and Koin resolves dependencies between bindings at lookup time, so the order of
 * registration here does not set the order of construction.
 */
package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.PageRemoteDataSource
import com.selrano.descarga.domain.delegates.CacheTimeConfiguration
import com.selrano.descarga.domain.delegates.SegmentDelegate
import com.selrano.descarga.domain.repositories.DevMenuPreferences
import com.selrano.descarga.domain.repositories.HomeRepository
import com.selrano.descarga.domain.repositories.UserPreferences
import com.selrano.descarga.domain.usecases.AcknowledgeSubscriptionUseCase
import com.selrano.descarga.domain.usecases.CarrierSubscriptionUseCase
import com.selrano.descarga.domain.usecases.ChangePlanIAPUseCase
import com.selrano.descarga.domain.usecases.ContinuePlaySessionUseCase
import com.selrano.descarga.domain.usecases.DestroySubscriptionProviderUseCase
import com.selrano.descarga.domain.usecases.GetPurchasedSubscriptionsUseCase
import com.selrano.descarga.domain.usecases.GetSubscriptionProductDetailsUseCase
import com.selrano.descarga.domain.usecases.GetUiPlaybackPaywallUseCase
import com.selrano.descarga.domain.usecases.GetUiProfileUseCase
import com.selrano.descarga.domain.usecases.GetUiRegistrationWallUseCase
import com.selrano.descarga.domain.usecases.IAPSubscriptionUseCase
import com.selrano.descarga.domain.usecases.InitSubscriptionStoreUseCase
import com.selrano.descarga.domain.usecases.PlanSwitcherPlansUseCase
import com.selrano.descarga.domain.usecases.RemoveAllFromContinueWatchingUseCase
import com.selrano.descarga.domain.usecases.RemoveContentFromContinueWatchingByIdUseCase
import com.selrano.descarga.domain.usecases.StartPlaySessionUseCase
import com.selrano.descarga.domain.usecases.SubscriptionUseCase
import com.selrano.descarga.domain.usecases.SyncSportEventsUseCase
import com.selrano.descarga.domain.utils.CountDownFlow
import com.selrano.descarga.domain.utils.helpers.SportsEventsHelper
import com.selrano.descarga.domain.utils.helpers.SyncSportEventsUseCaseTestHelper

import org.koin.core.module.Module

/**
 * The declared supertype is (Module) -> Unit, which Kotlin treats as interchangeable with
 * Module.() -> Unit, so this object can be handed wherever a Koin module declaration lambda is
 * expected. Being an object, it needs no construction and holds no state of its own.
 */
internal object RepositoryModuleRepositoryModuleClosure : (Module) -> Unit {
    /**
     * The module argument is the only input and nothing is returned; every effect is a definition
     * added to that module.
     */
    override fun invoke(module: Module) {
        // with makes module the receiver, so the bare factory, single and provide… calls below all
        // add definitions to this same module.
        with(module) {
            // Home
            factory<PageRemoteDataSource>(definition = RepositoryModuleRepositoryModuleClosure1x1)
            // HomeRepository is a single, while the PageRemoteDataSource above is a factory that
            // yields a new instance on each get. If the repository's definition pulls in a page
            // data source, that one instance stays with the repository for the container's
            // lifetime, while any other consumer gets its own.
            single<HomeRepository>(definition = RepositoryModuleRepositoryModuleClosure1x2)

            // Authentication
            provideAuthenticationRepository()

            // Channel
            provideChannelRepository()

            // Video
            provideVideoRepository()

            // Sports
            provideSportsRepository()

            // Navigation
            provideNavigationRepository()

            // ExperimentalGates
            provideExperimentalGatesRepository()

            // Profile
            provideProfileRepository()

            // Playback
            providePlaybackRepository()

            // Subscriptions
            provideSubscriptionsRepository()

            // AsyncCarousels
            provideAsyncCarouselsRepository()

            // Ui Config
            provideUiConfigRepository()

            // ClientConfig
            single<com.selrano.descarga.domain.repositories.ConfigurationRepository>(definition = RepositoryModuleRepositoryModuleClosure1x3)
            // The repository is listed before its data source. That is safe because Koin runs a
            // definition only when its type is first requested, by which time every definition in
            // the loaded modules is known.
            single<com.selrano.descarga.data.datasources.ConfigurationDataSource>(definition = RepositoryModuleRepositoryModuleClosure1x4)

            // Search
            single<com.selrano.descarga.domain.repositories.SearchRepository>(definition = RepositoryModuleRepositoryModuleClosure1x5)
            // Lookups match the generic type given here, such as get<SearchRemoteDataSource>(),
            // not the concrete class the definition object builds. Changing this type argument
            // changes what callers must ask for.
            single<com.selrano.descarga.data.datasources.SearchRemoteDataSource>(definition = RepositoryModuleRepositoryModuleClosure1x6)

            // Tools
            single<com.selrano.descarga.domain.repositories.ToolsRepository>(definition = RepositoryModuleRepositoryModuleClosure1x7)
            // Same pattern as configuration and search: one shared repository and one shared
            // remote data source, each created lazily on first request.
            single<com.selrano.descarga.data.datasources.ToolsRemoteDataSource>(definition = RepositoryModuleRepositoryModuleClosure1x8)

            // Both preference repositories are singles, so every consumer reads and writes through
            // one instance and sees the same state.
            single<com.selrano.descarga.domain.repositories.PreferencesRepository>(definition = RepositoryModuleRepositoryModuleClosure1x9)
            single<com.selrano.descarga.domain.repositories.UserPreferencesRepository>(definition = RepositoryModuleRepositoryModuleClosure1x10)
            // NavigationUseCase is a use case but is registered here among the repositories, also
            // as a single.
            single<com.selrano.descarga.domain.usecases.NavigationUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x11)

            // HeroTracker
            single<com.selrano.descarga.data.datasources.HeroTrackerLocalDataSource>(definition = RepositoryModuleRepositoryModuleClosure1x12)
            // With both the local data source and the repository registered as singles, at most
            // one of each exists per container.
            single<com.selrano.descarga.domain.repositories.HeroTrackerRepository>(definition = RepositoryModuleRepositoryModuleClosure1x13)
            // ActiveHeroPageUseCase is a factory, unlike its single neighbours. Each request gets
            // a new instance, so any state it keeps is not shared between callers. Switching it to
            // single would make that state shared.
            factory<com.selrano.descarga.domain.usecases.ActiveHeroPageUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x14)
            // From here the use cases are singles, so each is created once, on its first lookup,
            // and then reused by every screen that asks for it.
            single<com.selrano.descarga.domain.usecases.LoadPageUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x15)
            single<com.selrano.descarga.domain.usecases.LoadVideoCardPageUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x16)
            single<com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x17)
            single<com.selrano.descarga.domain.usecases.SearchUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x18)
            single<com.selrano.descarga.domain.usecases.SearchVideosUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x19)
            single<com.selrano.descarga.domain.usecases.RecommendedVideosUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x20)
            single<com.selrano.descarga.domain.usecases.SuggestedSearchUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x21)
            single<com.selrano.descarga.domain.usecases.ToolsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x22)
            single<com.selrano.descarga.domain.usecases.BrazeUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x23)
            single<com.selrano.descarga.domain.usecases.BidLinkUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x24)
            single<com.selrano.descarga.domain.usecases.GetVideoByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x25)
            single<com.selrano.descarga.domain.usecases.GetVideoStreamByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x26)
            // The type name is used exactly as written; callers must request this same spelling
            // for the lookup to match.
            single<com.selrano.descarga.domain.usecases.GetEpisodesIdsBySeriesIsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x27)
            single<com.selrano.descarga.domain.usecases.GetSeasonByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x28)
            single<com.selrano.descarga.domain.usecases.GetSportsEventByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x29)
            single<com.selrano.descarga.domain.usecases.GetRelatedSportsEventCardsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x30)
            single<com.selrano.descarga.domain.usecases.GetNavigationMenuUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x31)
            single<com.selrano.descarga.domain.usecases.GetExperimentalGatesUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x32)
            single<com.selrano.descarga.domain.usecases.UpdateContinueWatchingUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x33)
            single<com.selrano.descarga.domain.usecases.GetSeriesUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x34)
            single<com.selrano.descarga.domain.usecases.UpdateSeriesUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x35)
            single<com.selrano.descarga.domain.usecases.GetContinueWatchingUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x36)
            single<com.selrano.descarga.domain.usecases.GetContinueWatchingEpisodesUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x37)
            single<com.selrano.descarga.domain.usecases.GetContinueWatchingExtrasUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x38)
            single<com.selrano.descarga.domain.usecases.RemoveContinueWatchingUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x39)
            single<com.selrano.descarga.domain.usecases.GetExperimentsConfigUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x40)
            single<com.selrano.descarga.domain.usecases.GetEpgCategoriesUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x41)
            single<com.selrano.descarga.domain.usecases.GetEpgCategoryChannelsBindingsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x42)
            single<com.selrano.descarga.domain.usecases.GetChannelByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x43)
            // EpgSyncUseCase is the other factory among the use cases, so each consumer holds its
            // own instance rather than a shared one.
            factory<com.selrano.descarga.domain.usecases.EpgSyncUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x44)
            single<com.selrano.descarga.domain.usecases.GetClientConfigUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x45)
            single<com.selrano.descarga.domain.usecases.GetSimilarVideosUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x46)
            single<com.selrano.descarga.domain.usecases.GetExtraVideosUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x47)
            single<com.selrano.descarga.domain.usecases.GetUpNextVideoUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x48)
            single<com.selrano.descarga.domain.usecases.GetCurrentProfileUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x49)
            single<com.selrano.descarga.domain.usecases.LoadLiveVideoCarouselPageUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x50)
            // SportsEventsHelper and CountDownFlow are registered as singles, so each class that
            // asks for them shares the same instance.
            single<SportsEventsHelper>(definition = RepositoryModuleRepositoryModuleClosure1x51)
            single<CountDownFlow>(definition = RepositoryModuleRepositoryModuleClosure1x52)
            // SyncSportEventsUseCaseTestHelper is bound as a single in this module too, next to
            // the SyncSportEventsUseCase registered on the following line.
            single<SyncSportEventsUseCaseTestHelper>(definition = RepositoryModuleRepositoryModuleClosure1x53)
            single<SyncSportEventsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x54)
            // The subscription use cases that follow are all singles, so instances created during
            // one purchase flow are reused by later ones in the same container.
            single<SubscriptionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x55)
            single<PlanSwitcherPlansUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x56)
            single<IAPSubscriptionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x57)
            single<ChangePlanIAPUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x58)
            single<CarrierSubscriptionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x59)
            single<DestroySubscriptionProviderUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x60)
            single<InitSubscriptionStoreUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x61)
            single<GetSubscriptionProductDetailsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x62)
            single<GetPurchasedSubscriptionsUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x63)
            single<AcknowledgeSubscriptionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x64)
            single<RemoveContentFromContinueWatchingByIdUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x65)
            // CacheTimeConfiguration, the two preference types and SegmentDelegate are singles, so
            // any setting or state held in them is the same object for every consumer.
            single<CacheTimeConfiguration>(definition = RepositoryModuleRepositoryModuleClosure1x66)
            single<DevMenuPreferences>(definition = RepositoryModuleRepositoryModuleClosure1x67)
            single<UserPreferences>(definition = RepositoryModuleRepositoryModuleClosure1x68)
            single<SegmentDelegate>(definition = RepositoryModuleRepositoryModuleClosure1x69)
            // The play session use cases are singles as well. Starting and continuing a session go
            // through two separate shared instances, one per use case type.
            single<StartPlaySessionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x70)
            single<ContinuePlaySessionUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x71)
            single<RemoveAllFromContinueWatchingUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x72)
            // The three Ui use cases that build profile, paywall and registration wall objects are
            // each created once and shared.
            single<GetUiProfileUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x73)
            single<GetUiPlaybackPaywallUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x74)
            single<GetUiRegistrationWallUseCase>(definition = RepositoryModuleRepositoryModuleClosure1x75)
            // These provide… extension calls run last on the same receiver and add their
            // definitions to this module. Because Koin resolves lazily, bindings registered above
            // may depend on types registered by these calls.
            provideContinueWatchingCarouselRepository()
            provideLivePlusRepository()
            provideAccountInfoRepository()
            provideUserSubscriptionRepository()
            provideMultipleProfilesRepository()
        }
    }
}
