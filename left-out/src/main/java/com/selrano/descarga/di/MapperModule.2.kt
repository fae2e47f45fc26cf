/*
 * Registers the app's data mappers as Koin definitions and also offers them as plain top-level
 * functions, so the same conversions can come from injection or from a direct call. Most mappers
 * form chains: a query response Data type, or a stored *RealmEntity, becomes an *Entity, and a
 * second mapper turns that entity into the *Dto the domain layer uses. Some responses skip the
 * entity step and map straight to a Dto. Where the remote and stored forms produce the same entity
 * type, one entity-to-Dto mapper serves both. The live-control mapper is the one place that reads
 * device state, the system locale, when it is built.
 */
package com.selrano.descarga.di

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryEntity
import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.entities.live.TakeOverEntity
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.ContentNodeEntity
import com.selrano.descarga.data.entities.uipage.ContentsEntity
import com.selrano.descarga.data.entities.uipage.UILiveVideoCardResponseEntity
import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.data.local.entities.ContentNodeRealmEntity
import com.selrano.descarga.data.local.entities.HeroTrackerRealmEntity
import com.selrano.descarga.data.local.entities.SportsEventRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.data.local.mappers.ChannelDatabaseMapper
import com.selrano.descarga.data.local.mappers.ContentNodeDatabaseMapper
import com.selrano.descarga.data.local.mappers.EpgCategoriesDatabaseMapper
import com.selrano.descarga.data.local.mappers.EpgCategoryChannelBindingDatabaseMapper
import com.selrano.descarga.data.local.mappers.HeroTrackerDatabaseMapper
import com.selrano.descarga.data.local.mappers.SeasonDatabaseMapper
import com.selrano.descarga.data.local.mappers.SportsDatabaseMapper
import com.selrano.descarga.data.local.mappers.VideoDatabaseMapper
import com.selrano.descarga.data.mappers.BidLinkRequestEntityMapper
import com.selrano.descarga.data.mappers.BidLinkResponseEntityMapper
import com.selrano.descarga.data.mappers.ContentNodeEntityMapper
import com.selrano.descarga.data.mappers.ContentsEntityMapper
import com.selrano.descarga.data.mappers.ContinueWatchingEntityMapper
import com.selrano.descarga.data.mappers.EpgCategoriesEntityMapper
import com.selrano.descarga.data.mappers.EpgCategoryChannelBindingEntityMapper
import com.selrano.descarga.data.mappers.EpisodesIdsBySeriesIdMapper
import com.selrano.descarga.data.mappers.ExtraVideosResponseMapper
import com.selrano.descarga.data.mappers.LiveCarouselDataMapper
import com.selrano.descarga.data.mappers.SeasonEntityMapper
import com.selrano.descarga.data.mappers.UiProfileEntityMapper
import com.selrano.descarga.data.mappers.UiRegistrationWallEntityMapper
import com.selrano.descarga.data.mappers.VideoEntityMapper
import com.selrano.descarga.data.mappers.live.LiveControlEntityMapper
import com.selrano.descarga.data.mappers.live.TakeOverEntityMapper
import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery
import com.selrano.descarga.data.queries.ChannelQuery
import com.selrano.descarga.data.queries.ClientConfigQuery
import com.selrano.descarga.data.queries.ContinueWatchingQuery
import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.data.queries.EpgCategoriesQuery
import com.selrano.descarga.data.queries.EpgCategoryChannelsBindingsQuery
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.queries.LiveVideoCarouselContentsQuery
import com.selrano.descarga.data.queries.NavigationQuery
import com.selrano.descarga.data.queries.PlanSwitcherPlansQuery
import com.selrano.descarga.data.queries.ProfileCurrentEpisodeBySeriesIdsQuery
import com.selrano.descarga.data.queries.ProfileMediaStatusByIdsQuery
import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.data.queries.RecommendedForYouCarouselQuery
import com.selrano.descarga.data.queries.RecommendedVideosQuery
import com.selrano.descarga.data.queries.RelatedSportsEventCardsQuery
import com.selrano.descarga.data.queries.SearchV2VideosQuery
import com.selrano.descarga.data.queries.SearchVideosQuery
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.queries.SimilarVideosQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesBasicQuery
import com.selrano.descarga.data.queries.SpecialEpgCategoriesQuery
import com.selrano.descarga.data.queries.SportsCarouselContentsQuery
import com.selrano.descarga.data.queries.SportsEventByIdQuery
import com.selrano.descarga.data.queries.SubscriptionPlansQuery
import com.selrano.descarga.data.queries.SuggestedSearchQuery
import com.selrano.descarga.data.queries.TrendingNowCarouselQuery
import com.selrano.descarga.data.queries.UIRegistrationWallQuery
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.queries.UiPlaybackPaywallQuery
import com.selrano.descarga.data.queries.UiProfileQuery
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.data.queries.VideoCarouselContentsQuery
import com.selrano.descarga.data.queries.VideoQuery
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.remote.mappers.ChannelResponseMapper
import com.selrano.descarga.data.remote.mappers.ClientConfigResponseMapper
import com.selrano.descarga.data.remote.mappers.ContinueWatchingDataMapper
import com.selrano.descarga.data.remote.mappers.EpgCategoriesResponseMapper
import com.selrano.descarga.data.remote.mappers.EpgCategoryChannelBindingResponseMapper
import com.selrano.descarga.data.remote.mappers.EpisodesIdsBySeriesIdResponseMapper
import com.selrano.descarga.data.remote.mappers.ExperimentalGatesDataWrapper
import com.selrano.descarga.data.remote.mappers.ExperimentalGatesResponseMapper
import com.selrano.descarga.data.remote.mappers.LiveCarouselResponseMapper
import com.selrano.descarga.data.remote.mappers.NavigationResponseMapper
import com.selrano.descarga.data.remote.mappers.PageResponseMapper
import com.selrano.descarga.data.remote.mappers.PlanSwitcherPlansResponseMapper
import com.selrano.descarga.data.remote.mappers.PlaybackPaywallResponseMapper
import com.selrano.descarga.data.remote.mappers.ProfileColorMapper
import com.selrano.descarga.data.remote.mappers.ProfileCurrentEpisodeBySeriesIdResponseMapper
import com.selrano.descarga.data.remote.mappers.ProfileMediaStatusByIdResponseMapper
import com.selrano.descarga.data.remote.mappers.ProfileResponseMapper
import com.selrano.descarga.data.remote.mappers.ProfilesListResponseMapper
import com.selrano.descarga.data.remote.mappers.RecommendedCarouselDataMapper
import com.selrano.descarga.data.remote.mappers.RecommendedVideoResponseMapper
import com.selrano.descarga.data.remote.mappers.RelatedSportsResponseMapper
import com.selrano.descarga.data.remote.mappers.ResponseDataMapperHelper
import com.selrano.descarga.data.remote.mappers.SearchResponseMapper
import com.selrano.descarga.data.remote.mappers.SearchVideosResponseMapper
import com.selrano.descarga.data.remote.mappers.SeasonResponseMapper
import com.selrano.descarga.data.remote.mappers.SimilarVideoResponseMapper
import com.selrano.descarga.data.remote.mappers.SpecialEpgCategoriesBasicMapper
import com.selrano.descarga.data.remote.mappers.SpecialEpgCategoriesBindingMapper
import com.selrano.descarga.data.remote.mappers.SportsContentsCarouselMapper
import com.selrano.descarga.data.remote.mappers.SportsEventResponseMapper
import com.selrano.descarga.data.remote.mappers.SubscriptionResponseMapper
import com.selrano.descarga.data.remote.mappers.SuggestedVideoResponseMapper
import com.selrano.descarga.data.remote.mappers.TrendingNowCarouselDataMapper
import com.selrano.descarga.data.remote.mappers.UiProfileResponseMapper
import com.selrano.descarga.data.remote.mappers.UiRegistrationWallResponseMapper
import com.selrano.descarga.data.remote.mappers.UpNextVideoResponseMapper
import com.selrano.descarga.data.remote.mappers.VideoContentsCarouselMapper
import com.selrano.descarga.data.remote.mappers.VideoResponseMapper
import com.selrano.descarga.data.remote.mappers.VideoStreamResponseMapper
import com.selrano.descarga.data.remote.mappers.experiments.ExperimentConfigData
import com.selrano.descarga.data.remote.mappers.experiments.ExperimentConfigResponseMapper
import com.selrano.descarga.data.remote.mappers.izzi.AccountInfoResponseMapper
import com.selrano.descarga.data.remote.mappers.live.LiveControlResponseMapper
import com.selrano.descarga.data.remote.mappers.live.TakeOverResponseMapper
import com.selrano.descarga.data.remote.responses.izzi.AccountInfoResponse
import com.selrano.descarga.data.remote.responses.live.LiveControlResponse
import com.selrano.descarga.data.remote.responses.live.TakeOverResponse
import com.selrano.descarga.domain.dtos.ExperimentalGatesDto
import com.selrano.descarga.domain.dtos.SportsEventDto
import com.selrano.descarga.domain.dtos.UINavigationDto
import com.selrano.descarga.domain.dtos.asyncarousels.AsyncCarouselDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.dtos.experiments.ExperimentsConfigDto
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.TakeOverDto
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.search.RecommendedVideosDto
import com.selrano.descarga.domain.dtos.search.SearchDto
import com.selrano.descarga.domain.dtos.search.SearchVideosDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.sports.RelatedSportsEventCardsDto
import com.selrano.descarga.domain.dtos.subscription.PlanPickerPlanDto
import com.selrano.descarga.domain.dtos.subscription.SubscriptionDto
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.HeroTrackerDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.UILiveVideoCardResponseDto
import com.selrano.descarga.domain.dtos.uipage.UiPlaybackPaywallDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.dtos.uipage.UiRegistrationWallDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.mapper.Mapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.Locale

/**
 * Every definition here uses factory, so Koin builds a new mapper on each get or inject and
 * callers never receive the same instance. Definitions are resolved only when requested, so their
 * order inside this block does not matter. That is why the continue-watching entry can depend on
 * the helper declared after it.
 */
val mappersModule: Module = module {
    // First step of the continue-watching chain, turning response Data into
    // ContinueWatchingEntity. The get() argument is resolved from this module when the factory
    // runs and is supplied by the ResponseDataMapperHelper definition below. The binding is
    // registered under the Mapper interface type, so callers never see the implementation class.
    factory<Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity>> {
        ContinueWatchingDataMapper(
            get()
        )
    }
    // Second step of the continue-watching chain, taking the entity produced above to
    // ContinueWatchingDto; it needs no constructor arguments.
    factory<Mapper<ContinueWatchingEntity, ContinueWatchingDto>> { ContinueWatchingEntityMapper() }
    // Registered under its concrete class rather than a Mapper type, and this is the definition
    // that satisfies the get() in the continue-watching factory. Each mapper that asks for it gets
    // a fresh helper.
    factory { ResponseDataMapperHelper() }

    // Search responses map straight to a Dto with no intermediate entity, unlike the video and
    // season chains.
    factory<Mapper<SearchVideosQuery.Data, SearchDto>> { SearchResponseMapper() }

    // The second search query shape yields SearchVideosDto rather than SearchDto, so the two
    // search paths produce different Dto types.
    factory<Mapper<SearchV2VideosQuery.Data, SearchVideosDto>> { SearchVideosResponseMapper() }

    // Recommended and suggested-search queries are different inputs that both produce
    // RecommendedVideosDto, so code using that Dto handles either source the same way.
    factory<Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto>> { RecommendedVideoResponseMapper() }

    factory<Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto>> { SuggestedVideoResponseMapper() }

    // The whole UI page response goes to PageDto in one step.
    factory<Mapper<UiPageQuery.Data, PageDto>> { PageResponseMapper() }

    // Live carousel is a two-step chain: response Data to UILiveVideoCardResponseEntity here, then
    // that entity to its Dto in the next binding.
    factory<Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity>> { LiveCarouselResponseMapper() }

    factory<Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto>> { LiveCarouselDataMapper() }

    // Channel data reaches EpgChannelDto directly from both the response and the stored
    // EpgChannelRealmEntity below. The two sources are therefore converted by two separate
    // mappers, not joined through a shared entity.
    factory<Mapper<ChannelQuery.Data, EpgChannelDto>> { ChannelResponseMapper() }

    factory<Mapper<EpgChannelRealmEntity, EpgChannelDto>> { ChannelDatabaseMapper() }

    // EPG categories and category-channel bindings converge: these response mappers and the
    // stored-entity mappers below produce the same *Entity types. One entity mapper per type then
    // yields the Dto.
    factory<Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity>> { EpgCategoriesResponseMapper() }

    factory<Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity>> { EpgCategoryChannelBindingResponseMapper() }

    factory<Mapper<EpgCategoriesEntity, EpgCategoriesDto>> { EpgCategoriesEntityMapper() }

    factory<Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto>> {
        EpgCategoryChannelBindingEntityMapper()
    }

    // Stored bindings are converted back into the entity the response mapper produces, so cached
    // and fresh data pass through the same entity-to-Dto step.
    factory<Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity>> {
        EpgCategoryChannelBindingDatabaseMapper()
    }

    factory<Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity>> { EpgCategoriesDatabaseMapper() }

    // The input is a single SpecialEpgCategory item, not the whole query Data. A caller must take
    // the categories out of the response and map them one at a time into EpgCategoryEntity.
    factory<Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity>> {
        SpecialEpgCategoriesBasicMapper()
    }

    // The output is EpgCategoryChannelBindingEntity, the type the regular bindings response also
    // produces, so special categories join the ordinary binding chain from here on.
    factory<Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity>> {
        SpecialEpgCategoriesBindingMapper()
    }

    // The stream response goes directly to VideoStreamDto.
    factory<Mapper<VideoStreamQuery.Data, VideoStreamDto>> { VideoStreamResponseMapper() }

    // Video chain: network Data here and the stored VideoRealmEntity below both become
    // VideoEntity. The unqualified VideoEntity-to-VideoDto binding then finishes the conversion.
    factory<Mapper<VideoQuery.Data, VideoEntity>> { VideoResponseMapper() }

    factory<Mapper<VideoEntity, VideoDto>> { VideoEntityMapper() }

    factory<Mapper<VideoRealmEntity, VideoEntity>> { VideoDatabaseMapper() }

    // Episode-by-series Data is also mapped into VideoEntity, reusing the video entity type rather
    // than a series-specific one.
    factory<Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity>> { EpisodesIdsBySeriesIdResponseMapper() }

    // This definition has the same declared type as the VideoEntityMapper binding, so the named
    // qualifier is how callers pick it. Code wanting this mapper must request it with
    // named("EpisodesIdsBySeriesIdMapper"), and the string has to match exactly.
    factory<Mapper<VideoEntity, VideoDto>>(named("EpisodesIdsBySeriesIdMapper")) { EpisodesIdsBySeriesIdMapper() }

    // Bid-link responses reduce to a plain String rather than a Dto.
    factory<Mapper<BidLinksResponseEntity, String>> { BidLinkResponseEntityMapper() }

    factory<Mapper<BidLinksRequestEntity, BidLinksRequestDto>> { BidLinkRequestEntityMapper() }

    // The season chain mirrors the video one: the response and the stored SeasonRealmEntity both
    // produce SeasonEntity, and one mapper turns that into SeasonDto.
    factory<Mapper<SeasonByIdQuery.Data, SeasonEntity>> { SeasonResponseMapper() }

    factory<Mapper<SeasonRealmEntity, SeasonEntity>> { SeasonDatabaseMapper() }

    factory<Mapper<SeasonEntity, SeasonDto>> { SeasonEntityMapper() }

    // Sports events skip the entity layer: both the response and the stored SportsEventRealmEntity
    // map straight to SportsEventDto.
    factory<Mapper<SportsEventByIdQuery.Data, SportsEventDto>> { SportsEventResponseMapper() }

    factory<Mapper<SportsEventRealmEntity, SportsEventDto>> { SportsDatabaseMapper() }

    factory<Mapper<NavigationQuery.Data, UINavigationDto>> { NavigationResponseMapper() }
    // The input is ExperimentalGatesDataWrapper, a type from the remote mappers package rather
    // than a query Data class, so callers must build that wrapper first.
    factory<Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto>> {
        ExperimentalGatesResponseMapper()
    }

    // Experiment configuration works the same way: the input is ExperimentConfigData from the
    // remote mappers package, not raw query Data.
    factory<Mapper<ExperimentConfigData, ExperimentsConfigDto>> {
        ExperimentConfigResponseMapper()
    }

    // Hero tracker data is mapped only from its stored form in this module, straight to
    // HeroTrackerDto.
    factory<Mapper<HeroTrackerRealmEntity, HeroTrackerDto>> { HeroTrackerDatabaseMapper() }

    // Content nodes have a stored-to-entity mapper and an entity-to-Dto mapper here, so the stored
    // form is where this chain starts.
    factory<Mapper<ContentNodeEntity, ContentNodeDto>> { ContentNodeEntityMapper() }

    factory<Mapper<ContentNodeRealmEntity, ContentNodeEntity>> { ContentNodeDatabaseMapper() }

    factory<Mapper<ClientConfigQuery.Data, ClientConfigDto>> { ClientConfigResponseMapper() }

    // Related sports cards go in one step to RelatedSportsEventCardsDto.
    factory<Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto>> { RelatedSportsResponseMapper() }

    // Converts the whole similar-videos response into a List<VideoEntity>; each element has the
    // type the VideoEntity mapper accepts.
    factory<Mapper<SimilarVideosQuery.Data, List<VideoEntity>>> { SimilarVideoResponseMapper() }

    // The current-profile query yields a single ProfileDto, while the profiles-list mapper further
    // down yields a list.
    factory<Mapper<CurrentProfileQuery.Data, ProfileDto>> { ProfileResponseMapper() }

    // Video and sports carousels are two query types that produce the same ContentsEntity.
    // ContentsEntityMapper below then turns either one into ContentsDto.
    factory<Mapper<VideoCarouselContentsQuery.Data, ContentsEntity>> { VideoContentsCarouselMapper() }

    factory<Mapper<SportsCarouselContentsQuery.Data, ContentsEntity>> { SportsContentsCarouselMapper() }

    factory<Mapper<ContentsEntity, ContentsDto>> { ContentsEntityMapper() }

    // Continue-watching lookups by series and by media id both map straight into Dtos without an
    // entity step.
    factory<Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto>> {
        ProfileCurrentEpisodeBySeriesIdResponseMapper()
    }

    factory<Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto>> {
        ProfileMediaStatusByIdResponseMapper()
    }

    // Extra videos and up-next both yield List<VideoEntity>, like the similar-videos mapper, so
    // all three lists use the video entity type.
    factory<Mapper<ExtraVideosQuery.Data, List<VideoEntity>>> { ExtraVideosResponseMapper() }
    factory<Mapper<UpNextQuery.Data, List<VideoEntity>>> { UpNextVideoResponseMapper() }

    // Subscription plans map to one SubscriptionDto, while the plan switcher below produces a list
    // of PlanPickerPlanDto.
    factory<Mapper<SubscriptionPlansQuery.Data, SubscriptionDto>> {
        SubscriptionResponseMapper()
    }

    factory<Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>>> {
        PlanSwitcherPlansResponseMapper()
    }

    // The recommended-for-you and trending-now carousels both produce AsyncCarouselDto from
    // different queries.
    factory<Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto>> { RecommendedCarouselDataMapper() }

    factory<Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto>> { TrendingNowCarouselDataMapper() }

    // Delegates to getLiveControlResponseMapper instead of constructing the mapper inline, so the
    // locale lookup runs on every resolution. A mapper resolved after the system locale changes is
    // built with the new locale; instances created earlier got theirs at construction.
    factory<Mapper<LiveControlResponse, LiveControlEntity>> { getLiveControlResponseMapper() }

    // Live control and take-over are both two-step chains: response to *Entity in these bindings,
    // then *Entity to *Dto in the next two.
    factory<Mapper<TakeOverResponse, TakeOverEntity>> { TakeOverResponseMapper() }
    factory<Mapper<LiveControlEntity, LiveControlDto>> { LiveControlEntityMapper() }
    factory<Mapper<TakeOverEntity, TakeOverDto>> { TakeOverEntityMapper() }
    // The account info response maps directly to AccountInfoDto.
    factory<Mapper<AccountInfoResponse, AccountInfoDto>> { AccountInfoResponseMapper() }

    // The UI profile response yields a list of UiProfileEntity, but UiProfileEntityMapper converts
    // a single entity, so callers map the list element by element.
    factory<Mapper<UiProfileQuery.Data, List<UiProfileEntity>>> { UiProfileResponseMapper() }
    factory<Mapper<ProfilesListQuery.Data, List<ProfileDto>>> { ProfilesListResponseMapper() }

    // Available icon colors map to a list of AvailableProfileIconColorDto.
    factory<Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>>> { ProfileColorMapper() }
    factory<Mapper<UiProfileEntity, UiProfileDto>> { UiProfileEntityMapper() }

    // The playback paywall goes to its Dto in one step, unlike the registration wall below, which
    // passes through UiRegistrationWallEntity first.
    factory<Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto>> { PlaybackPaywallResponseMapper() }

    factory<Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity>> { UiRegistrationWallResponseMapper() }
    factory<Mapper<UiRegistrationWallEntity, UiRegistrationWallDto>> { UiRegistrationWallEntityMapper() }
}

/**
 * The functions from here on build mappers directly without Koin, for callers with no Koin
 * context. Each call returns a new instance, matching the factory scope used in the module.
 */
fun getResponseDataMapperHelper(): ResponseDataMapperHelper = ResponseDataMapperHelper()

/**
 * The same entity-to-Dto conversion as the module's continue-watching binding.
 */
fun getContinueWatchingEntityMapper(): Mapper<ContinueWatchingEntity, ContinueWatchingDto> = ContinueWatchingEntityMapper()

/**
 * Wires the helper by hand, where the module uses get(), so no running Koin application is needed.
 * Each call also gets its own helper.
 */
fun getContinueWatchingDataMapper(): Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity> =
    ContinueWatchingDataMapper(ResponseDataMapperHelper())

/**
 * Search response Data to SearchDto, with no entity step.
 */
fun getSearchDataMapper(): Mapper<SearchVideosQuery.Data, SearchDto> = SearchResponseMapper()

fun getSearchVideosDataMapper(): Mapper<SearchV2VideosQuery.Data, SearchVideosDto> = SearchVideosResponseMapper()

fun getRecommendedVideoMapper(): Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto> = RecommendedVideoResponseMapper()

fun getSuggestedVideoMapper(): Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto> = SuggestedVideoResponseMapper()

/**
 * Builds the single-step page mapper, response Data to PageDto.
 */
fun getUIPageResponseMapper(): Mapper<UiPageQuery.Data, PageDto> = PageResponseMapper()

/**
 * First half of the live carousel chain; pair it with getUILiveCarouselDataMapper to reach the
 * Dto.
 */
fun getUILiveCarouselResponseMapper(): Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity> =
    LiveCarouselResponseMapper()

fun getUILiveCarouselDataMapper(): Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto> = LiveCarouselDataMapper()

fun getChannelResponseMapper(): Mapper<ChannelQuery.Data, EpgChannelDto> = ChannelResponseMapper()

/**
 * The stored-channel counterpart of getChannelResponseMapper; both return EpgChannelDto.
 */
fun getChannelDatabaseMapper(): Mapper<EpgChannelRealmEntity, EpgChannelDto> = ChannelDatabaseMapper()

fun getEpgCategoriesResponseMapper(): Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity> = EpgCategoriesResponseMapper()

fun getEpgCategoryChannelBindingResponseMapper(): Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity> =
    EpgCategoryChannelBindingResponseMapper()

fun getEpgCategoriesEntityMapper(): Mapper<EpgCategoriesEntity, EpgCategoriesDto> = EpgCategoriesEntityMapper()

fun getEpgCategoryChannelBindingEntityMapper(): Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto> =
    EpgCategoryChannelBindingEntityMapper()

/**
 * Turns stored bindings into the same entity the response mapper yields, so
 * getEpgCategoryChannelBindingEntityMapper can follow either one.
 */
fun getEpgCategoryChannelBindingDatabaseMapper(): Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity> =
    EpgCategoryChannelBindingDatabaseMapper()

fun getEpgCategoriesDatabaseMapper(): Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity> = EpgCategoriesDatabaseMapper()

/**
 * Maps one SpecialEpgCategory at a time, as its module binding does, so callers iterate the
 * response themselves.
 */
fun getSpecialEpgCategoriesBasicMapper(): Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity> =
    SpecialEpgCategoriesBasicMapper()

fun getSpecialEpgCategoriesBindingMapper(): Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity> =
    SpecialEpgCategoriesBindingMapper()

fun getVideoStreamResponseMapper(): Mapper<VideoStreamQuery.Data, VideoStreamDto> = VideoStreamResponseMapper()

fun getVideoResponseMapper(): Mapper<VideoQuery.Data, VideoEntity> = VideoResponseMapper()

/**
 * The general video entity mapper; getEpisodesIdsBySeriesIdMapper below has the same type but a
 * different implementation.
 */
fun getVideoEntityMapper(): Mapper<VideoEntity, VideoDto> = VideoEntityMapper()

fun getVideoDatabaseMapper(): Mapper<VideoRealmEntity, VideoEntity> = VideoDatabaseMapper()

fun getEpisodesIdsBySeriesIdResponseMapper(): Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity> = EpisodesIdsBySeriesIdResponseMapper()

/**
 * Returns the same Mapper type as getVideoEntityMapper, backed by the episodes implementation.
 * Here the function name selects between them, as the named qualifier does in the module.
 */
fun getEpisodesIdsBySeriesIdMapper(): Mapper<VideoEntity, VideoDto> = EpisodesIdsBySeriesIdMapper()

/**
 * The output is a plain String, not a Dto.
 */
fun getBidLinkResponseMapper(): Mapper<BidLinksResponseEntity, String> = BidLinkResponseEntityMapper()

fun getBidLinkRequestMapper(): Mapper<BidLinksRequestEntity, BidLinksRequestDto> = BidLinkRequestEntityMapper()

fun getSeasonResponseMapper(): Mapper<SeasonByIdQuery.Data, SeasonEntity> = SeasonResponseMapper()

fun getSeasonDatabaseMapper(): Mapper<SeasonRealmEntity, SeasonEntity> = SeasonDatabaseMapper()

fun getSeasonEntityMapper(): Mapper<SeasonEntity, SeasonDto> = SeasonEntityMapper()

fun getSportsResponseMapper(): Mapper<SportsEventByIdQuery.Data, SportsEventDto> = SportsEventResponseMapper()

/**
 * The stored sports event maps straight to SportsEventDto, the same Dto the response mapper
 * returns.
 */
fun getSportsDatabaseMapper(): Mapper<SportsEventRealmEntity, SportsEventDto> = SportsDatabaseMapper()

fun getNavigationResponseMapper(): Mapper<NavigationQuery.Data, UINavigationDto> = NavigationResponseMapper()

/**
 * Callers must supply an ExperimentalGatesDataWrapper, not raw query Data.
 */
fun getExperimentalGatesResponseMapper(): Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto> = ExperimentalGatesResponseMapper()

/**
 * Callers must supply ExperimentConfigData, not raw query Data.
 */
fun getExperimentsConfigResponseMapper(): Mapper<ExperimentConfigData, ExperimentsConfigDto> = ExperimentConfigResponseMapper()

fun getHeroTrackerDatabaseMapper(): Mapper<HeroTrackerRealmEntity, HeroTrackerDto> = HeroTrackerDatabaseMapper()

fun getContentNodeEntityMapper(): Mapper<ContentNodeEntity, ContentNodeDto> = ContentNodeEntityMapper()

/**
 * Entry point of the content-node chain; follow it with getContentNodeEntityMapper to reach
 * ContentNodeDto.
 */
fun getContentNodeDatabaseMapper(): Mapper<ContentNodeRealmEntity, ContentNodeEntity> = ContentNodeDatabaseMapper()

fun getClientConfigResponseMapper(): Mapper<ClientConfigQuery.Data, ClientConfigDto> = ClientConfigResponseMapper()

fun getRelatedSportsResponseMapper(): Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto> = RelatedSportsResponseMapper()

/**
 * Returns SimilarVideoResponseMapper, which takes the similar-videos query Data, not a stored
 * entity, and yields a List<VideoEntity>.
 */
fun getSimilarVideoDatabaseMapper(): Mapper<SimilarVideosQuery.Data, List<VideoEntity>> = SimilarVideoResponseMapper()

fun getProfileResponseMapper(): Mapper<CurrentProfileQuery.Data, ProfileDto> = ProfileResponseMapper()

fun getVideoContentsCarouselMapper(): Mapper<VideoCarouselContentsQuery.Data, ContentsEntity> = VideoContentsCarouselMapper()

fun getSportsContentsCarouselMapper(): Mapper<SportsCarouselContentsQuery.Data, ContentsEntity> = SportsContentsCarouselMapper()

/**
 * Returns the ContentsEntity-to-ContentsDto mapper shared by the video and sports carousel chains.
 */
fun getContentsCarouselMapper(): Mapper<ContentsEntity, ContentsDto> = ContentsEntityMapper()

fun getProfileCurrentEpisodeBySeriesIdResponseMapper(): Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto> =
    ProfileCurrentEpisodeBySeriesIdResponseMapper()

fun getProfileMediaStatusByIdResponseMapper(): Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto> =
    ProfileMediaStatusByIdResponseMapper()

/**
 * Converts the extra-videos response into a List<VideoEntity>.
 */
fun getExtraVideosMapper(): Mapper<ExtraVideosQuery.Data, List<VideoEntity>> = ExtraVideosResponseMapper()

/**
 * Converts the up-next response into a List<VideoEntity>, the same shape as the extra and similar
 * video mappers.
 */
fun getUpNextVideoMapper(): Mapper<UpNextQuery.Data, List<VideoEntity>> = UpNextVideoResponseMapper()

fun getSubscriptionResponseMapper(): Mapper<SubscriptionPlansQuery.Data, SubscriptionDto> = SubscriptionResponseMapper()

/**
 * Produces a list of plans, unlike getSubscriptionResponseMapper, which produces one
 * SubscriptionDto.
 */
fun getPlanSwitcherPlansResponseMapper(): Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>> = PlanSwitcherPlansResponseMapper()

fun getRecommendedCarouselDataMapper(): Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto> = RecommendedCarouselDataMapper()

fun getTrendingNowCarouselDataMapper(): Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto> = TrendingNowCarouselDataMapper()

/**
 * Reads Resources.getSystem(), the device-wide configuration, so no Context is needed, and a
 * locale applied only to an app's own resources is not seen here. The locale list is in preference
 * order, so index 0 is the top choice: for a list of es-MX then en-US, es-MX is passed.
 */
fun getLiveControlResponseMapper(): Mapper<LiveControlResponse, LiveControlEntity> {
    // Uses the first system locale, or Locale.ROOT when none is configured
    val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
    // The elvis means the mapper is always handed a non-null Locale.
    return LiveControlResponseMapper(locale ?: Locale.ROOT)
}

/**
 * Take-over response to TakeOverEntity; getTakeOverEntityMapper takes it on to the Dto.
 */
fun getTakeOverResponseMapper(): Mapper<TakeOverResponse, TakeOverEntity> = TakeOverResponseMapper()

fun getLiveControlEntityMapper(): Mapper<LiveControlEntity, LiveControlDto> = LiveControlEntityMapper()

fun getTakeOverEntityMapper(): Mapper<TakeOverEntity, TakeOverDto> = TakeOverEntityMapper()

/**
 * The account info response maps straight to AccountInfoDto.
 */
fun getAccountInfoResponseMapper(): Mapper<AccountInfoResponse, AccountInfoDto> = AccountInfoResponseMapper()

/**
 * Yields a list of UiProfileEntity; getUiProfileEntityMapper converts one element at a time.
 */
fun getUiProfileResponseMapper(): Mapper<UiProfileQuery.Data, List<UiProfileEntity>> = UiProfileResponseMapper()

/**
 * Yields a list of ProfileDto, while getProfileResponseMapper yields a single one.
 */
fun getProfileListResponseMapper(): Mapper<ProfilesListQuery.Data, List<ProfileDto>> = ProfilesListResponseMapper()

/**
 * Returns ProfileColorMapper, which turns the available-icon-colors response into a list of
 * AvailableProfileIconColorDto.
 */
fun getProfileColoMapper(): Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>> = ProfileColorMapper()

fun getUiProfileEntityMapper(): Mapper<UiProfileEntity, UiProfileDto> = UiProfileEntityMapper()

/**
 * Single-step paywall mapping, response Data to UiPlaybackPaywallDto.
 */
fun getUiPlaybackPaywallResponseMapper(): Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto> = PlaybackPaywallResponseMapper()

/**
 * First half of the registration wall chain, producing UiRegistrationWallEntity.
 */
fun getUiRegistrationWallResponseMapper(): Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity> = UiRegistrationWallResponseMapper()

/**
 * Second half of the registration wall chain, taking the entity produced above to
 * UiRegistrationWallDto.
 */
fun getUiRegistrationWallEntityMapper(): Mapper<UiRegistrationWallEntity, UiRegistrationWallDto> = UiRegistrationWallEntityMapper()
