/*
 * Registers mappers with a Koin module, each under a string qualifier, and defines one top-level
 * getter per mapper that builds it. Each factory lambda reads a getter, and each getter constructs
 * a new object, so every injection gets its own mapper and no instance is shared between
 * consumers. For most data kinds the mappers form chains. A query result or a Realm row becomes an
 * entity, and an entity mapper turns that entity into a domain DTO, so network and local reads
 * meet at one entity type first. Only the live-control getter reads outside state, the system
 * locale, and it does so when it is resolved.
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
import java.util.Locale
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every definition here is a factory rather than a single, so Koin runs its lambda on each get or
 * inject, and together with the getters below no mapper is ever cached. All mappers share the
 * erased type Mapper, so Koin tells them apart by qualifier alone. If a consumer asks with a name
 * whose mapper has other type arguments, resolution raises no error and the mismatch only surfaces
 * as a cast failure when the mapper is used.
 */
internal val mappersModule = module {
    // This is the one unqualified definition: Koin resolves it by its concrete class, so it needs
    // no name and cannot clash with the qualified Mapper definitions.
    factory {
        ResponseDataMapperHelper()
    }

    // Qualifier strings are only compared at runtime, so renaming one here without changing the
    // lookup that uses it compiles but fails to resolve. Every name in this module is distinct,
    // and a repeated one would collide with the earlier definition. These first two form the
    // continue-watching chain: query data becomes ContinueWatchingEntity, then
    // ContinueWatchingDto.
    factory(named("ContinueWatchingEntityMapper")) { continueWatchingEntityMapper }
    factory(named("ContinueWatchingDataMapper")) { continueWatchingDataMapper }
    factory(named("SearchDataMapper")) { searchDataMapper }
    factory(named("SearchVideosDataMapper")) { searchVideosDataMapper }
    factory(named("RecommendedVideoMapper")) { recommendedVideoMapper }
    factory(named("SuggestedVideoMapper")) { suggestedVideoMapper }
    factory(named("UIPageResponseMapper")) { UIPageResponseMapper }
    // These two form one chain: the live carousel query result becomes a
    // UILiveVideoCardResponseEntity, and the mapper registered as LiveCarouselDataMapper turns
    // that into the DTO, so going from network data to the domain type needs both names.
    factory(named("UILiveCarouselResponseMapper")) { UILiveCarouselResponseMapper }
    factory(named("LiveCarouselDataMapper")) { uILiveCarouselDataMapper }
    // Channel data skips the entity stage: both the query mapper and the Realm mapper produce
    // EpgChannelDto directly.
    factory(named("ChannelResponseMapper")) { channelResponseMapper }
    factory(named("ChannelDatabaseMapper")) { channelDatabaseMapper }
    // The EPG chains meet at entities. Categories from the query or from Realm become
    // EpgCategoriesEntity. Channel bindings from the bindings query, the special-categories query
    // or Realm become EpgCategoryChannelBindingEntity. The two entity mappers registered below
    // then produce the DTOs.
    factory(named("EpgCategoriesResponseMapper")) { epgCategoriesResponseMapper }
    factory(named("EpgCategoryChannelBindingResponseMapper")) {
        epgCategoryChannelBindingResponseMapper
    }
    // This mapper takes one SpecialEpgCategory element rather than a whole query result and yields
    // one EpgCategoryEntity, so a caller applies it per category.
    factory(named("SpecialEpgCategoriesBasicMapper")) {
        specialEpgCategoriesBasicMapper
    }
    factory(named("SpecialEpgCategoriesBindingMapper")) {
        specialEpgCategoriesBindingMapper
    }

    factory(named("EpgCategoriesEntityMapper")) { epgCategoriesEntityMapper }
    factory(named("EpgCategoryChannelBindingEntityMapper")) {
        epgCategoryChannelBindingEntityMapper
    }

    factory(named("EpgCategoryChannelBindingDatabaseMapper")) {
        epgCategoryChannelBindingDatabaseMapper
    }

    factory(named("EpgCategoriesDatabaseMapper")) { epgCategoriesDatabaseMapper }
    // A VideoQuery result and a VideoRealmEntity both become VideoEntity, and VideoEntityMapper
    // turns either one into VideoDto.
    factory(named("VideoResponseMapper")) { videoResponseMapper }
    factory(named("VideoEntityMapper")) { videoEntityMapper }
    factory(named("VideoStreamResponseMapper")) { videoStreamResponseMapper }
    factory(named("VideoDatabaseMapper")) { videoDatabaseMapper }
    // Sports events, like channels, map from the query and from Realm straight to SportsEventDto,
    // with no entity stage.
    factory(named("SportsResponseMapper")) { sportsResponseMapper }
    factory(named("SportsDatabaseMapper")) { sportsDatabaseMapper }
    factory(named("NavigationResponseMapper")) { navigationResponseMapper }

    // The inputs here are ExperimentalGatesDataWrapper and ExperimentConfigData from the remote
    // mappers package, not generated query data classes.
    factory(named("ExperimentalGatesResponseMapper")) { experimentalGatesResponseMapper }
    factory(named("ExperimentsConfigResponseMapper")) { experimentsConfigResponseMapper }
    // Hero trackers come only from Realm and go straight to HeroTrackerDto. Content nodes go from
    // a Realm row to ContentNodeEntity and then to ContentNodeDto. No query mapper for either is
    // registered here.
    factory(named("HeroTrackerDatabaseMapper")) { heroTrackerDatabaseMapper }
    factory(named("ContentNodeEntityMapper")) { contentNodeEntityMapper }
    factory(named("ContentNodeDatabaseMapper")) { contentNodeDatabaseMapper }
    factory(named("ClientConfigResponseMapper")) { clientConfigResponseMapper }

    factory(named("RelatedSportsResponseMapper")) { relatedSportsResponseMapper }

    // A SeasonByIdQuery result and a SeasonRealmEntity both become SeasonEntity before the
    // SeasonEntityMapper name produces SeasonDto.
    factory(named("SeasonResponseMapper")) { seasonResponseMapper }
    // Episodes by series id reuse the video entity type: the query result becomes VideoEntity, and
    // the EpisodesIdsBySeriesIdMapper name converts that to VideoDto.
    factory(named("EpisodesIdsBySeriesIdResponseMapper")) { episodesIdsBySeriesIdResponseMapper }
    factory(named("SeasonDatabaseMapper")) { seasonDatabaseMapper }
    factory(named("SeasonEntityMapper")) { seasonEntityMapper }
    factory(named("EpisodesIdsBySeriesIdMapper")) { episodesIdsBySeriesIdMapper }
    // The bid link mappers have different shapes: the request mapper turns an entity into
    // BidLinksRequestDto, while the response mapper reduces a response entity to a single String.
    factory(named("BidLinkRequestMapper")) { bidLinkRequestMapper }
    factory(named("BidLinkResponseMapper")) { bidLinkResponseMapper }
    factory(named("ProfileCurrentEpisodeBySeriesIdResponseMapper")) { profileCurrentEpisodeBySeriesIdResponseMapper }
    factory(named("ProfileMediaStatusByIdResponseMapper")) { profileMediaStatusByIdResponseMapper }
    // Despite the name, the getter behind this qualifier builds SimilarVideoResponseMapper, which
    // turns SimilarVideosQuery data into a List<VideoEntity>. Consumers must keep asking for this
    // exact string.
    factory(named("SimilarVideoDatabaseMapper")) { similarVideoDatabaseMapper }
    factory(named("ProfileResponseMapper")) { profileResponseMapper }

    // Video and sports carousel queries both map to ContentsEntity. The ContentsCarouselMapper
    // name resolves to ContentsEntityMapper, which turns that entity into ContentsDto.
    factory(named("VideoContentsCarouselMapper")) { videoContentsCarouselMapper }
    factory(named("SportsContentsCarouselMapper")) { sportsContentsCarouselMapper }
    factory(named("ContentsCarouselMapper")) { contentsCarouselMapper }
    // Extra videos and up-next results each become a List<VideoEntity>, the same element type the
    // video chain's entity mapper accepts.
    factory(named("ExtraVideosResponseMapper")) { extraVideosMapper }
    factory(named("UpNextVideoResponseMapper")) { upNextVideoMapper }
    factory(named("SubscriptionResponseMapper")) { subscriptionResponseMapper }
    factory(named("PlanSwitcherPlansResponseMapper")) { planSwitcherPlansResponseMapper }
    // Both async carousels produce AsyncCarouselDto. This one is registered as
    // RecommendedForYouDataMapper even though its property is recommendedCarouselDataMapper.
    factory(named("RecommendedForYouDataMapper")) { recommendedCarouselDataMapper }
    factory(named("TrendingNowCarouselDataMapper")) { trendingNowCarouselDataMapper }
    // Live control and takeover map from classes in the remote responses package, not from query
    // data, and pass through LiveControlEntity and TakeOverEntity to their DTOs. Because this is a
    // factory over a getter, the system locale is read each time the response mapper is resolved,
    // so a locale change only reaches instances created afterwards.
    factory(named("LiveControlResponseMapper")) { liveControlResponseMapper }
    factory(named("TakeOverResponseMapper")) { takeOverResponseMapper }
    factory(named("LiveControlEntityMapper")) { liveControlEntityMapper }
    factory(named("TakeOverEntityMapper")) { takeOverEntityMapper }

    // The UiProfile query yields a list of UiProfileEntity, but UiProfileEntityMapper takes a
    // single entity, so that list converts element by element. The profiles list query maps
    // straight to List<ProfileDto>.
    factory(named("AccountInfoResponseMapper")) { accountInfoResponseMapper }
    factory(named("UiProfileResponseMapper")) { uiProfileResponseMapper }
    factory(named("ProfileListResponseMapper")) { profileListResponseMapper }
    factory(named("UiProfileEntityMapper")) { uiProfileEntityMapper }
    // The paywall maps query data straight to its DTO. The registration wall goes through
    // UiRegistrationWallEntity first and needs both of the following names.
    factory(named("PlaybackPaywallResponseMapper")) { uiPlaybackPaywallResponseMapper }
    factory(named("UiRegistrationWallResponseMapper")) { uiRegistrationWallResponseMapper }
    factory(named("UiRegistrationWallEntityMapper")) { uiRegistrationWallEntityMapper }

    // The property behind this name is spelled profileColoMapper; consumers look up the qualifier
    // string, not the property name.
    factory(named("ProfileColorMapper")) { profileColoMapper }
}

/*
 * The mappers the module above hands out, one getter each; the MapperModuleMappersModuleClosure1xN
 * definitions read the same properties. Four mappers declare a nullable result while their
 * consumers take the non-null type; their casts only restate it (generics are erased).
 */
val responseDataMapperHelper: ResponseDataMapperHelper
    get() = ResponseDataMapperHelper()

/**
 * Each property below is a getter with no backing field, so every read, including each factory
 * call above, constructs a new mapper. Keeping a reference is the only way to reuse an instance.
 */
val continueWatchingEntityMapper: Mapper<ContinueWatchingEntity, ContinueWatchingDto>
    get() = ContinueWatchingEntityMapper()

/**
 * This getter builds its own ResponseDataMapperHelper with a direct constructor call instead of
 * resolving the helper registered in the module. Each continue-watching mapper therefore holds its
 * own helper, whatever the module defines.
 */
val continueWatchingDataMapper: Mapper<ContinueWatchingQuery.Data, ContinueWatchingEntity>
    get() =
    ContinueWatchingDataMapper(ResponseDataMapperHelper())

/**
 * Its input is SearchVideosQuery.Data and its output SearchDto; the V2 query below produces
 * SearchVideosDto instead.
 */
val searchDataMapper: Mapper<SearchVideosQuery.Data, SearchDto>
    get() = SearchResponseMapper()

val searchVideosDataMapper: Mapper<SearchV2VideosQuery.Data, SearchVideosDto>
    get() = SearchVideosResponseMapper()

val recommendedVideoMapper: Mapper<RecommendedVideosQuery.Data, RecommendedVideosDto>
    get() = RecommendedVideoResponseMapper()

/**
 * Suggested search and the recommended-videos mapper above both produce RecommendedVideosDto,
 * although they read different queries.
 */
val suggestedVideoMapper: Mapper<SuggestedSearchQuery.Data, RecommendedVideosDto>
    get() = SuggestedVideoResponseMapper()

val UIPageResponseMapper: Mapper<UiPageQuery.Data, PageDto>
    get() = PageResponseMapper() as Mapper<UiPageQuery.Data, PageDto>

val UILiveCarouselResponseMapper: Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity>
    get() =
    LiveCarouselResponseMapper() as Mapper<LiveVideoCarouselContentsQuery.Data, UILiveVideoCardResponseEntity>

/**
 * This is the second stage of the live carousel chain: its input type is exactly the entity
 * UILiveCarouselResponseMapper produces.
 */
val uILiveCarouselDataMapper: Mapper<UILiveVideoCardResponseEntity, UILiveVideoCardResponseDto>
    get() = LiveCarouselDataMapper()

val channelResponseMapper: Mapper<ChannelQuery.Data, EpgChannelDto>
    get() = ChannelResponseMapper()

/**
 * It reads a Realm row but returns the same EpgChannelDto as channelResponseMapper, so the result
 * type does not reveal which source was used.
 */
val channelDatabaseMapper: Mapper<EpgChannelRealmEntity, EpgChannelDto>
    get() = ChannelDatabaseMapper()

val epgCategoriesResponseMapper: Mapper<EpgCategoriesQuery.Data, EpgCategoriesEntity>
    get() = EpgCategoriesResponseMapper()

val epgCategoryChannelBindingResponseMapper: Mapper<EpgCategoryChannelsBindingsQuery.Data, EpgCategoryChannelBindingEntity>
    get() =
    EpgCategoryChannelBindingResponseMapper()

val epgCategoriesEntityMapper: Mapper<EpgCategoriesEntity, EpgCategoriesDto>
    get() = EpgCategoriesEntityMapper()

val epgCategoryChannelBindingEntityMapper: Mapper<EpgCategoryChannelBindingEntity, EpgCategoryChannelBindingDto>
    get() =
    EpgCategoryChannelBindingEntityMapper()

val epgCategoryChannelBindingDatabaseMapper: Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity>
    get() =
    EpgCategoryChannelBindingDatabaseMapper()

val epgCategoriesDatabaseMapper: Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity>
    get() = EpgCategoriesDatabaseMapper()

val specialEpgCategoriesBasicMapper: Mapper<SpecialEpgCategoriesBasicQuery.SpecialEpgCategory, EpgCategoryEntity>
    get() =
    SpecialEpgCategoriesBasicMapper()

val specialEpgCategoriesBindingMapper: Mapper<SpecialEpgCategoriesQuery.Data, EpgCategoryChannelBindingEntity>
    get() =
    SpecialEpgCategoriesBindingMapper()

/**
 * Unlike video details, streams have no entity or Realm mapper: query data goes straight to
 * VideoStreamDto.
 */
val videoStreamResponseMapper: Mapper<VideoStreamQuery.Data, VideoStreamDto>
    get() = VideoStreamResponseMapper()

val videoResponseMapper: Mapper<VideoQuery.Data, VideoEntity>
    get() = VideoResponseMapper()

val videoEntityMapper: Mapper<VideoEntity, VideoDto>
    get() = VideoEntityMapper()

val videoDatabaseMapper: Mapper<VideoRealmEntity, VideoEntity>
    get() = VideoDatabaseMapper()

val episodesIdsBySeriesIdResponseMapper: Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity>
    get() = EpisodesIdsBySeriesIdResponseMapper()

/**
 * This has the same Mapper<VideoEntity, VideoDto> type as videoEntityMapper, so only the qualifier
 * keeps the two implementations apart in the container.
 */
val episodesIdsBySeriesIdMapper: Mapper<VideoEntity, VideoDto>
    get() = EpisodesIdsBySeriesIdMapper()

/**
 * The output is a bare String, not a DTO, so callers get no wrapper type around the mapped value.
 */
val bidLinkResponseMapper: Mapper<BidLinksResponseEntity, String>
    get() = BidLinkResponseEntityMapper()

val bidLinkRequestMapper: Mapper<BidLinksRequestEntity, BidLinksRequestDto>
    get() = BidLinkRequestEntityMapper()

val seasonResponseMapper: Mapper<SeasonByIdQuery.Data, SeasonEntity>
    get() = SeasonResponseMapper()

val seasonDatabaseMapper: Mapper<SeasonRealmEntity, SeasonEntity>
    get() = SeasonDatabaseMapper()

val seasonEntityMapper: Mapper<SeasonEntity, SeasonDto>
    get() = SeasonEntityMapper()

val sportsResponseMapper: Mapper<SportsEventByIdQuery.Data, SportsEventDto>
    get() = SportsEventResponseMapper()

val sportsDatabaseMapper: Mapper<SportsEventRealmEntity, SportsEventDto>
    get() = SportsDatabaseMapper()

val navigationResponseMapper: Mapper<NavigationQuery.Data, UINavigationDto>
    get() = NavigationResponseMapper()

val experimentalGatesResponseMapper: Mapper<ExperimentalGatesDataWrapper, ExperimentalGatesDto>
    get() = ExperimentalGatesResponseMapper()

val experimentsConfigResponseMapper: Mapper<ExperimentConfigData, ExperimentsConfigDto>
    get() = ExperimentConfigResponseMapper()

val heroTrackerDatabaseMapper: Mapper<HeroTrackerRealmEntity, HeroTrackerDto>
    get() = HeroTrackerDatabaseMapper()

val contentNodeEntityMapper: Mapper<ContentNodeEntity, ContentNodeDto>
    get() = ContentNodeEntityMapper()

val contentNodeDatabaseMapper: Mapper<ContentNodeRealmEntity, ContentNodeEntity>
    get() = ContentNodeDatabaseMapper()

val clientConfigResponseMapper: Mapper<ClientConfigQuery.Data, ClientConfigDto>
    get() = ClientConfigResponseMapper()

val relatedSportsResponseMapper: Mapper<RelatedSportsEventCardsQuery.Data, RelatedSportsEventCardsDto>
    get() = RelatedSportsResponseMapper()

/**
 * Its declared input is query data, not a Realm entity, and it returns a list rather than a single
 * VideoEntity.
 */
val similarVideoDatabaseMapper: Mapper<SimilarVideosQuery.Data, List<VideoEntity>>
    get() = SimilarVideoResponseMapper()

val profileResponseMapper: Mapper<CurrentProfileQuery.Data, ProfileDto>
    get() = ProfileResponseMapper() as Mapper<CurrentProfileQuery.Data, ProfileDto>

val videoContentsCarouselMapper: Mapper<VideoCarouselContentsQuery.Data, ContentsEntity>
    get() = VideoContentsCarouselMapper()

val sportsContentsCarouselMapper: Mapper<SportsCarouselContentsQuery.Data, ContentsEntity>
    get() = SportsContentsCarouselMapper()

val contentsCarouselMapper: Mapper<ContentsEntity, ContentsDto>
    get() = ContentsEntityMapper()

/**
 * Both continue-watching lookups by id, this one and the next, map query data directly to DTOs
 * without going through ContinueWatchingEntity.
 */
val profileCurrentEpisodeBySeriesIdResponseMapper: Mapper<ProfileCurrentEpisodeBySeriesIdsQuery.Data, ProfileCurrentEpisodeBySeriesIdDto>
    get() =
    ProfileCurrentEpisodeBySeriesIdResponseMapper()

val profileMediaStatusByIdResponseMapper: Mapper<ProfileMediaStatusByIdsQuery.Data, ProfileMediaStatusByIdDto>
    get() =
    ProfileMediaStatusByIdResponseMapper()

val extraVideosMapper: Mapper<ExtraVideosQuery.Data, List<VideoEntity>>
    get() = ExtraVideosResponseMapper()

val upNextVideoMapper: Mapper<UpNextQuery.Data, List<VideoEntity>>
    get() = UpNextVideoResponseMapper()

val subscriptionResponseMapper: Mapper<SubscriptionPlansQuery.Data, SubscriptionDto>
    get() = SubscriptionResponseMapper()

/**
 * The result is a list of plan DTOs, whereas the subscription plans query above maps to a single
 * SubscriptionDto.
 */
val planSwitcherPlansResponseMapper: Mapper<PlanSwitcherPlansQuery.Data, List<PlanPickerPlanDto>>
    get() = PlanSwitcherPlansResponseMapper()

val recommendedCarouselDataMapper: Mapper<RecommendedForYouCarouselQuery.Data, AsyncCarouselDto>
    get() = RecommendedCarouselDataMapper()

val trendingNowCarouselDataMapper: Mapper<TrendingNowCarouselQuery.Data, AsyncCarouselDto>
    get() = TrendingNowCarouselDataMapper()

/**
 * Unlike the other getters, this one does more than call a constructor. Resources.getSystem()
 * supplies the device-wide configuration rather than one from an app Context, so the locale
 * follows the system setting on every read.
 */
val liveControlResponseMapper: Mapper<LiveControlResponse, LiveControlEntity>
    get() {
    // Uses the first system locale, or Locale.ROOT when none is configured
    val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
    // For a system locale list of es-MX then en-US, get(0) yields es-MX and the mapper is built
    // with it; later entries are never consulted.
    return LiveControlResponseMapper(locale ?: Locale.ROOT)
}

val takeOverResponseMapper: Mapper<TakeOverResponse, TakeOverEntity>
    get() = TakeOverResponseMapper()

val liveControlEntityMapper: Mapper<LiveControlEntity, LiveControlDto>
    get() = LiveControlEntityMapper()

val takeOverEntityMapper: Mapper<TakeOverEntity, TakeOverDto>
    get() = TakeOverEntityMapper()

val accountInfoResponseMapper: Mapper<AccountInfoResponse, AccountInfoDto>
    get() = AccountInfoResponseMapper()

/**
 * This returns the whole list, while uiProfileEntityMapper converts one UiProfileEntity at a time.
 */
val uiProfileResponseMapper: Mapper<UiProfileQuery.Data, List<UiProfileEntity>>
    get() = UiProfileResponseMapper()

val profileListResponseMapper: Mapper<ProfilesListQuery.Data, List<ProfileDto>>
    get() = ProfilesListResponseMapper()

val profileColoMapper: Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>>
    get() = ProfileColorMapper()

val uiProfileEntityMapper: Mapper<UiProfileEntity, UiProfileDto>
    get() = UiProfileEntityMapper()

val uiPlaybackPaywallResponseMapper: Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto>
    get() = PlaybackPaywallResponseMapper() as Mapper<UiPlaybackPaywallQuery.Data, UiPlaybackPaywallDto>

val uiRegistrationWallResponseMapper: Mapper<UIRegistrationWallQuery.Data, UiRegistrationWallEntity>
    get() = UiRegistrationWallResponseMapper()

/**
 * This is the last stage of the registration-wall chain: it takes the UiRegistrationWallEntity
 * produced by uiRegistrationWallResponseMapper and yields the DTO.
 */
val uiRegistrationWallEntityMapper: Mapper<UiRegistrationWallEntity, UiRegistrationWallDto>
    get() = UiRegistrationWallEntityMapper()
