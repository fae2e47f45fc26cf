package com.selrano.descarga.di

import com.selrano.descarga.data.datasources.AsyncCarouselsRemoteDataSource
import com.selrano.descarga.data.datasources.AuthCredentialsLocalDataSource
import com.selrano.descarga.data.datasources.AuthenticationRemoteDataSource
import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.datasources.ChannelsRemoteDataSource
import com.selrano.descarga.data.datasources.ContinueWatchingRemoteDataSource
import com.selrano.descarga.data.datasources.ExperimentalGatesRemoteDataSource
import com.selrano.descarga.data.datasources.IzziDatasource
import com.selrano.descarga.data.datasources.LivePlusDatasource
import com.selrano.descarga.data.datasources.NavigationRemoteDataSource
import com.selrano.descarga.data.datasources.PlaybackPaywallRemoteDataSource
import com.selrano.descarga.data.datasources.ProfileRemoteDataSource
import com.selrano.descarga.data.datasources.SportsRemoteDataSource
import com.selrano.descarga.data.datasources.SubscriptionProviderDataSource
import com.selrano.descarga.data.datasources.SubscriptionRemoteDataSource
import com.selrano.descarga.data.datasources.UiConfigRemoteDataSource
import com.selrano.descarga.data.datasources.UserSubscriptionRemoteDataSource
import com.selrano.descarga.data.datasources.VideoLocalDataSource
import com.selrano.descarga.data.datasources.VideoRemoteDataSource
import com.selrano.descarga.data.interfaces.SubscriptionProvider
import com.selrano.descarga.domain.delegates.EvreRenManager
import com.selrano.descarga.domain.repositories.AsyncCarouselsRepository
import com.selrano.descarga.domain.repositories.AuthenticationRepository
import com.selrano.descarga.domain.repositories.ChannelsRepository
import com.selrano.descarga.domain.repositories.ContinueWatchingRepository
import com.selrano.descarga.domain.repositories.EpgSyncDelegate
import com.selrano.descarga.domain.repositories.ExperimentalGatesRepository
import com.selrano.descarga.domain.repositories.IzziRepository
import com.selrano.descarga.domain.repositories.LivePlusRepository
import com.selrano.descarga.domain.repositories.NavigationRepository
import com.selrano.descarga.domain.repositories.PlaybackPaywallRepository
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.repositories.SportsRepository
import com.selrano.descarga.domain.repositories.SubscriptionRepository
import com.selrano.descarga.domain.repositories.UiConfigRepository
import com.selrano.descarga.domain.repositories.UserSubscriptionRepository
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.usecases.AnonymousUserTokenUseCase
import com.selrano.descarga.domain.usecases.AuthorizeDeviceUseCase
import com.selrano.descarga.domain.usecases.CreateProfileUseCase
import com.selrano.descarga.domain.usecases.DeleteProfileUseCase
import com.selrano.descarga.domain.usecases.ForgotPasswordUseCase
import com.selrano.descarga.domain.usecases.GetAvailableProfileColorsUseCase
import com.selrano.descarga.domain.usecases.GetContinueWatchingCarouselUseCase
import com.selrano.descarga.domain.usecases.GetCurrentEpisodeBySeriesIdUseCase
import com.selrano.descarga.domain.usecases.GetDeviceAuthorizationUseCase
import com.selrano.descarga.domain.usecases.GetIzziAccountInfoUseCase
import com.selrano.descarga.domain.usecases.GetKidAgesUseCase
import com.selrano.descarga.domain.usecases.GetLiveControlUseCase
import com.selrano.descarga.domain.usecases.GetLiveTakeOverUseCase
import com.selrano.descarga.domain.usecases.GetOAuthProvidersUseCase
import com.selrano.descarga.domain.usecases.GetProfileMediaStatusByIdUseCase
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import com.selrano.descarga.domain.usecases.GetRecommendedForYouCarouselUseCase
import com.selrano.descarga.domain.usecases.GetRefreshTokenStateUseCase
import com.selrano.descarga.domain.usecases.GetTrendingNowCarouselUseCase
import com.selrano.descarga.domain.usecases.GetUserSubscriptionUseCase
import com.selrano.descarga.domain.usecases.IsKidProfilesEnabledUseCase
import com.selrano.descarga.domain.usecases.LoadMoreContinueWatchingCarouselUseCase
import com.selrano.descarga.domain.usecases.LoginUserUseCase
import com.selrano.descarga.domain.usecases.LogoutUserUseCase
import com.selrano.descarga.domain.usecases.OneTrustConsentUseCase
import com.selrano.descarga.domain.usecases.RefreshTokenAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.RegisterAnonymousUserUseCase
import com.selrano.descarga.domain.usecases.UpdateProfileUseCase
import com.selrano.descarga.domain.usecases.UploadContinueWatchingUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module of the repositories, data sources and use cases; its body is
 * [RepositoryModuleRepositoryModuleClosure], which also calls the provide* groups below.
 */
val repositoryModule: Module = module(moduleDeclaration = RepositoryModuleRepositoryModuleClosure)

/**
 * Registers the Authentication bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideAuthenticationRepository() {
    // Each binding is keyed by the type in angle brackets with no qualifier, so consumers must ask
    // for exactly these types, not implementation classes.
    single<AuthenticationRemoteDataSource>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure)
    single<AuthCredentialsLocalDataSource>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure2)
    // One AuthenticationRepository serves every consumer, so any session or token state it holds
    // is shared app-wide for the life of the Koin application.
    single<AuthenticationRepository>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure3)
    // Use cases are singles rather than factories; any state kept inside one survives across
    // screens until Koin is stopped.
    single<AnonymousUserTokenUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure4)
    single<RefreshTokenAnonymousUserUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure5)
    single<GetRefreshTokenStateUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure6)
    single<RegisterAnonymousUserUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure7)
    single<LogoutUserUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure8)
    single<LoginUserUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure9)
    single<ForgotPasswordUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure10)
    single<OneTrustConsentUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure11)
    single<GetOAuthProvidersUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure12)
    single<AuthorizeDeviceUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure13)
    single<GetDeviceAuthorizationUseCase>(definition = RepositoryModuleProvideAuthenticationRepositoryClosure14)
}

/**
 * Registers the Channel bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideChannelRepository() {
    // Singles are built lazily on first lookup, so a definition that throws fails at that lookup,
    // not when this module loads.
    single<ChannelsRemoteDataSource>(definition = RepositoryModuleProvideChannelRepositoryClosure)
    single<ChannelsLocalDataSource>(definition = RepositoryModuleProvideChannelRepositoryClosure2)
    single<ChannelsRepository>(definition = RepositoryModuleProvideChannelRepositoryClosure3)
    // EpgSyncDelegate has its own binding, so it can be injected directly without going through
    // ChannelsRepository.
    single<EpgSyncDelegate>(definition = RepositoryModuleProvideChannelRepositoryClosure4)
    single<EvreRenManager>(definition = RepositoryModuleProvideChannelRepositoryClosure5)
}

/**
 * Registers the Video bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideVideoRepository() {
    // Remote and local video sources are separate singles; a repository that takes both gets the
    // same instances every other consumer sees.
    single<VideoRemoteDataSource>(definition = RepositoryModuleProvideVideoRepositoryClosure)
    single<VideoLocalDataSource>(definition = RepositoryModuleProvideVideoRepositoryClosure2)
    // VideosRepository is keyed by that plural type name, not by the singular name of this group
    // function.
    single<VideosRepository>(definition = RepositoryModuleProvideVideoRepositoryClosure3)
}

/**
 * Registers the Sports bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideSportsRepository() {
    single<SportsRemoteDataSource>(definition = RepositoryModuleProvideSportsRepositoryClosure)
    single<SportsRepository>(definition = RepositoryModuleProvideSportsRepositoryClosure2)
}

/**
 * Registers the Navigation bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideNavigationRepository() {
    // These definitions are not numbered closures but register the same way; Koin uses only the
    // type and the lambda passed as definition.
    single<NavigationRemoteDataSource>(definition = ProvideNavigationRemoteDataSource)
    single<NavigationRepository>(definition = ProvideNavigationRepository)
}

/**
 * Registers the ExperimentalGates bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideExperimentalGatesRepository() {
    single<ExperimentalGatesRemoteDataSource>(definition = RepositoryModuleProvideExperimentalGatesRepositoryClosure)
    single<ExperimentalGatesRepository>(definition = RepositoryModuleProvideExperimentalGatesRepositoryClosure2)
}

/**
 * Registers the Profile bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideProfileRepository() {
    // Both are single instances shared by all consumers; any profile cache they keep is app-wide.
    single<ProfileRemoteDataSource>(definition = ProvideProfileRemoteDataSource)
    single<ProfileRepository>(definition = RepositoryModuleProvideProfileRepositoryClosure2)
}

/**
 * Registers the Playback bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.providePlaybackRepository() {
    single<PlaybackPaywallRemoteDataSource>(definition = ProvidePlaybackPaywallRemoteDataSource)
    single<PlaybackPaywallRepository>(definition = ProvidePlaybackPaywallRepository)
}

/**
 * Registers the Subscriptions bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideSubscriptionsRepository() {
    single<SubscriptionRemoteDataSource>(definition = RepositoryModuleProvideSubscriptionsRepositoryClosure)
    // This SubscriptionProvider is the data.interfaces type, not the data.type enum of the same
    // simple name; the import decides which type Koin keys on.
    single<SubscriptionProvider>(definition = RepositoryModuleProvideSubscriptionsRepositoryClosure2)
    // SubscriptionProvider and SubscriptionProviderDataSource are distinct keys; each lookup
    // returns its own single.
    single<SubscriptionProviderDataSource>(definition = RepositoryModuleProvideSubscriptionsRepositoryClosure3)
    single<SubscriptionRepository>(definition = RepositoryModuleProvideSubscriptionsRepositoryClosure4)
}

/**
 * Registers the AsyncCarousels bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideAsyncCarouselsRepository() {
    // Order inside a group does not matter to Koin: use cases listed before the data source and
    // repository can still resolve anything declared later, on first lookup.
    single<GetRecommendedForYouCarouselUseCase>(definition = RepositoryModuleProvideAsyncCarouselsRepositoryClosure)
    single<GetTrendingNowCarouselUseCase>(definition = RepositoryModuleProvideAsyncCarouselsRepositoryClosure2)
    single<AsyncCarouselsRemoteDataSource>(definition = RepositoryModuleProvideAsyncCarouselsRepositoryClosure3)
    single<AsyncCarouselsRepository>(definition = RepositoryModuleProvideAsyncCarouselsRepositoryClosure4)
}

/**
 * Registers the UiConfig bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideUiConfigRepository() {
    single<UiConfigRemoteDataSource>(definition = RepositoryModuleProvideUiConfigRepositoryClosure)
    single<UiConfigRepository>(definition = RepositoryModuleProvideUiConfigRepositoryClosure2)
}

/**
 * Registers the ContinueWatchingCarousel bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideContinueWatchingCarouselRepository() {
    // Continue-watching use cases are singles; any paging position kept by load-more is shared by
    // every screen that injects it.
    single<GetContinueWatchingCarouselUseCase>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure)
    single<GetCurrentEpisodeBySeriesIdUseCase>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure2)
    single<GetProfileMediaStatusByIdUseCase>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure3)
    single<UploadContinueWatchingUseCase>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure4)
    single<LoadMoreContinueWatchingCarouselUseCase>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure5)
    single<ContinueWatchingRemoteDataSource>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure6)
    single<ContinueWatchingRepository>(definition = RepositoryModuleProvideContinueWatchingCarouselRepositoryClosure7)
}

/**
 * Registers the LivePlus bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideLivePlusRepository() {
    // GetLiveControlUseCase and GetLiveTakeOverUseCase are separate keys, so replacing one leaves
    // the other bound to its own definition.
    single<GetLiveControlUseCase>(definition = RepositoryModuleProvideLivePlusRepositoryClosure)
    single<GetLiveTakeOverUseCase>(definition = RepositoryModuleProvideLivePlusRepositoryClosure2)
    single<LivePlusDatasource>(definition = RepositoryModuleProvideLivePlusRepositoryClosure3)
    single<LivePlusRepository>(definition = RepositoryModuleProvideLivePlusRepositoryClosure4)
}

/**
 * Registers the AccountInfo bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideAccountInfoRepository() {
    // These Izzi types sit in the AccountInfo group; search by type name, not by function name, to
    // find where they are bound.
    single<GetIzziAccountInfoUseCase>(definition = RepositoryModuleProvideAccountInfoRepositoryClosure)
    single<IzziDatasource>(definition = RepositoryModuleProvideAccountInfoRepositoryClosure2)
    single<IzziRepository>(definition = RepositoryModuleProvideAccountInfoRepositoryClosure3)
}

/**
 * Registers the UserSubscription bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideUserSubscriptionRepository() {
    // GetUserSubscriptionUseCase is keyed apart from SubscriptionRepository above, so the two
    // subscription groups never share a binding.
    single<GetUserSubscriptionUseCase>(definition = RepositoryModuleProvideUserSubscriptionRepositoryClosure)
    single<UserSubscriptionRemoteDataSource>(definition = RepositoryModuleProvideUserSubscriptionRepositoryClosure2)
    single<UserSubscriptionRepository>(definition = RepositoryModuleProvideUserSubscriptionRepositoryClosure3)
}

/**
 * Registers the MultipleProfiles bindings, each a single like most of
 * [RepositoryModuleRepositoryModuleClosure], so every consumer shares one instance.
 */
internal fun Module.provideMultipleProfilesRepository() {
    // Profile list, colour, create, update and delete use cases are all singles, each built on
    // first injection and then reused.
    single<GetProfilesListUseCase>(definition = RepositoryModuleProvideMultipleProfilesRepositoryClosure)
    single<GetAvailableProfileColorsUseCase>(definition = RepositoryModuleProvideMultipleProfilesRepositoryClosure2)
    single<CreateProfileUseCase>(definition = ProvideCreateProfileUseCase)
    single<UpdateProfileUseCase>(definition = ProvideUpdateProfileUseCase)
    single<DeleteProfileUseCase>(definition = ProvideDeleteProfileUseCase)
    single<GetKidAgesUseCase>(definition = ProvideGetKidAgesUseCase)
    single<IsKidProfilesEnabledUseCase>(definition = ProvideIsKidProfilesEnabledUseCase)
}
