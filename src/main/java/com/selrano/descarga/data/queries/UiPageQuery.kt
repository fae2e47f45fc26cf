package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.selrano.descarga.data.fragment.AccountSuccessFragment
import com.selrano.descarga.data.fragment.AnalyticsTrackingMetadataFragment
import com.selrano.descarga.data.fragment.ContinueWatchingCarouselFragment
import com.selrano.descarga.data.fragment.CopyFragment
import com.selrano.descarga.data.fragment.HeroCarouselFragment
import com.selrano.descarga.data.fragment.InlinePageFragment
import com.selrano.descarga.data.fragment.InlinePromoFragment
import com.selrano.descarga.data.fragment.LiveVideoCarouselFragment
import com.selrano.descarga.data.fragment.PageCarouselFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PlaybackPaywallFragment
import com.selrano.descarga.data.fragment.RecommendedForYouCarouselFragment
import com.selrano.descarga.data.fragment.SportsEventCarouselFragment
import com.selrano.descarga.data.fragment.TrendingNowCarouselFragment
import com.selrano.descarga.data.fragment.UiProfileFragment
import com.selrano.descarga.data.fragment.VideoCarouselFragment
import com.selrano.descarga.data.queries.adapter.UiPageQuery_ResponseAdapter
import com.selrano.descarga.data.queries.adapter.UiPageQuery_VariablesAdapter
import com.selrano.descarga.data.queries.selections.UiPageQuerySelections
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.TrackingNavigationSectionInput

/**
 * Reads a UI page by url path with its modules; each module type has its own fragment, and the
 * paginations apply to the carousels inside those fragments (an Absent one lets the server choose).
 */
data class UiPageQuery(
    val urlPath: String,
    val minCount: Int,
    val hours: Int,
    val uiModulesPagination: Optional<PaginationParams?> = Optional.Absent,
    val videoContentsPagination: Optional<PaginationParams?> = Optional.Absent,
    val pageContentsPagination: Optional<PaginationParams?> = Optional.Absent,
    val heroContentPagination: Optional<PaginationParams?> = Optional.Absent,
    val liveVideocontentsPagination: Optional<PaginationParams?> = Optional.Absent,
    val sportsEventPagination: Optional<PaginationParams?> = Optional.Absent,
    val navigationSection: TrackingNavigationSectionInput,
    val navigationSectionRequired: TrackingNavigationSectionInput,
) : Query<UiPageQuery.Data> {
  /**
   * Sent as the persisted-query id; it is valid only while OPERATION_DOCUMENT keeps its exact
   * text, spacing included.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The full text with every fragment it spreads; the server answers this text, so the response
   * shape follows it, not these data classes.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes all eleven variables; a pagination left Absent is omitted from the JSON rather than
   * sent as null, so the server picks its own page size.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UiPageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() reads Data as a nested JSON object from the response's "data" field.
   */
  override fun adapter(): Adapter<Data> = UiPageQuery_ResponseAdapter.Data.obj()

  /**
   * The compiled selection tree under "data" on the Query type; the normalized cache walks it, so
   * it must stay in step with the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.selrano.descarga.data.type.Query.type
  )
      .selections(UiPageQuerySelections.__root)
      .build()

  /**
   * uiPage is nullable, so a page the server cannot resolve arrives as null data rather than as an
   * error from this class.
   */
  data class Data(
    val uiPage: UiPage?,
  ) : Query.Data

  /**
   * uiModules may be null while the page itself exists; analytics metadata and content
   * availability are always present.
   */
  data class UiPage(
    val urlPath: String,
    val pageName: String,
    val uiModules: UiModules?,
    val pageAnalyticsMetadata: PageAnalyticsMetadata,
    val pageContentAvailability: PageContentAvailability,
  )

  /**
   * Holds one page of modules under uiModulesPagination; pageInfo carries the cursors for asking
   * for more.
   */
  data class UiModules(
    val totalCount: Int,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  /**
   * node is nullable: an edge may keep its cursor for paging while carrying no module.
   */
  data class Edge(
    val cursor: String,
    val node: Node?,
  )

  /**
   * A page module: exactly the as-field of its __typename is set, the others stay null.
   */
  data class Node(
    val __typename: String,
    val trackingMetadataJson: Any,
    val asUiVideoCarousel: AsUiVideoCarousel?,
    val asUiPageCarousel: AsUiPageCarousel?,
    val asUiContinueWatchingCarousel: AsUiContinueWatchingCarousel?,
    val asUiSportsEventCarousel: AsUiSportsEventCarousel?,
    val asUiCopy: AsUiCopy?,
    val asUiHeroCarousel: AsUiHeroCarousel?,
    val asUiInlinePromo: AsUiInlinePromo?,
    val asUiInlinePage: AsUiInlinePage?,
    val asUiLiveVideoCarousel: AsUiLiveVideoCarousel?,
    val asUiRecommendedForYouCarousel: AsUiRecommendedForYouCarousel?,
    val asUiTrendingNowCarousel: AsUiTrendingNowCarousel?,
    val asUiProfile: AsUiProfile?,
    val asUiAccountSuccess: AsUiAccountSuccess?,
    val asUiPlaybackPaywall: AsUiPlaybackPaywall?,
  )

  /**
   * Set only when __typename is UiVideoCarousel; __typename and trackingMetadataJson repeat
   * because the document selects them at both levels.
   */
  data class AsUiVideoCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    /**
     * Holds the fragment read from the same JSON object as the carousel; its fields are reached
     * through it, not copied onto this class.
     */
    data class Fragments(
      val videoCarouselFragment: VideoCarouselFragment,
    )
  }

  /**
   * Set only for UiPageCarousel; its contents use pageContentsPagination, and its treatment
   * arrives under the alias pageCarouselTreatment.
   */
  data class AsUiPageCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageCarouselFragment: PageCarouselFragment,
    )
  }

  /**
   * Set only for UiContinueWatchingCarousel; its fragment selects no contents, so the carousel's
   * items are not part of this response.
   */
  data class AsUiContinueWatchingCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val continueWatchingCarouselFragment: ContinueWatchingCarouselFragment,
    )
  }

  /**
   * Set only for UiSportsEventCarousel; contents use sportsEventPagination, and each entry holds a
   * small sports event with basic playback data and no tracking metadata.
   */
  data class AsUiSportsEventCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val sportsEventCarouselFragment: SportsEventCarouselFragment,
    )
  }

  /**
   * Set only for UiCopy: a text module with language and translationKey, with nothing to page.
   */
  data class AsUiCopy(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val copyFragment: CopyFragment,
    )
  }

  /**
   * Set only for UiHeroCarousel; contents use heroContentPagination, and each heroTarget is one of
   * five types, so only its matching inline fragment has data. Its channel target is the only
   * place minCount and hours are used.
   */
  data class AsUiHeroCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val heroCarouselFragment: HeroCarouselFragment,
    )
  }

  /**
   * Set only for UiInlinePromo; its landscape and portrait images arrive under promo-prefixed
   * aliases.
   */
  data class AsUiInlinePromo(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val inlinePromoFragment: InlinePromoFragment,
    )
  }

  /**
   * Set only for UiInlinePage; the same image fields as the promo arrive under page-prefixed
   * aliases, so they are read from different keys.
   */
  data class AsUiInlinePage(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val inlinePageFragment: InlinePageFragment,
    )
  }

  /**
   * Set only for UiLiveVideoCarousel; contents use liveVideocontentsPagination, lower-case c as in
   * the document, and each card's schedule tracking takes navigationSectionRequired.
   */
  data class AsUiLiveVideoCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val liveVideoCarouselFragment: LiveVideoCarouselFragment,
    )
  }

  /**
   * Set only for UiRecommendedForYouCarousel; its fragment selects no contents, only title, type
   * and treatment.
   */
  data class AsUiRecommendedForYouCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val recommendedForYouCarouselFragment: RecommendedForYouCarouselFragment,
    )
  }

  /**
   * Set only for UiTrendingNowCarousel; like the recommended carousel, no contents are selected.
   */
  data class AsUiTrendingNowCarousel(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val trendingNowCarouselFragment: TrendingNowCarouselFragment,
    )
  }

  /**
   * Set only for UiProfile: a text and call-to-action module whose images use uiProfile-prefixed
   * aliases.
   */
  data class AsUiProfile(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val uiProfileFragment: UiProfileFragment,
    )
  }

  /**
   * Set only for UiAccountSuccess; its landscape and portrait images use accountSuccess-prefixed
   * aliases.
   */
  data class AsUiAccountSuccess(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val accountSuccessFragment: AccountSuccessFragment,
    )
  }

  /**
   * Set only for UiPlaybackPaywall: call-to-action texts and one text part, with no images or
   * contents.
   */
  data class AsUiPlaybackPaywall(
    val __typename: String,
    val trackingMetadataJson: Any,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val playbackPaywallFragment: PlaybackPaywallFragment,
    )
  }

  /**
   * Cursors for paging the page's modules; each carousel's items carry their own pageInfo inside
   * its fragment.
   */
  data class PageInfo(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val pageInfoFragment: PageInfoFragment,
    )
  }

  /**
   * Page-level analytics key/value pairs; the document reuses the same fragment for sports events
   * and channels.
   */
  data class PageAnalyticsMetadata(
    val __typename: String,
    val fragments: Fragments,
  ) {
    data class Fragments(
      val analyticsTrackingMetadataFragment: AnalyticsTrackingMetadataFragment,
    )
  }

  /**
   * reason is nullable and uses the server's ContentBlockReason enum; read isBlocked first.
   */
  data class PageContentAvailability(
    val isBlocked: Boolean,
    val reason: com.selrano.descarga.data.type.ContentBlockReason?,
  )

  /**
   * The id, document and name describe one operation and change together.
   */
  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT exactly as written below; it must change with the document.
     */
    const val OPERATION_ID: String =
        "d12b3afa5344e84b9cd8a2dfeec23e98baf6249ce195a86c2a2cae9699916cff"

    /**
     * ${'$'} writes a literal dollar sign. Aliases such as channelTitle or promoLandscapeFillImage
     * give fields a response key of their own, and the adapters read by those keys.
     * navigationSection feeds only the hero sports event's tracking, while
     * navigationSectionRequired feeds the channel and live-card schedules; both are declared
     * non-null, so both must be set even on pages without such modules.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query UiPage(${'$'}urlPath: ID!, ${'$'}minCount: Int!, ${'$'}hours: Int!, ${'$'}uiModulesPagination: " +
        "PaginationParams, ${'$'}videoContentsPagination: PaginationParams, ${'$'}pageContentsPagination: " +
        "PaginationParams, ${'$'}heroContentPagination: PaginationParams, ${'$'}liveVideocontentsPagination: " +
        "PaginationParams, ${'$'}sportsEventPagination: PaginationParams, ${'$'}navigationSection: " +
        "TrackingNavigationSectionInput!, ${'$'}navigationSectionRequired: " +
        "TrackingNavigationSectionInput!) { uiPage(urlPath: ${'$'}urlPath) { urlPath pageName " +
        "uiModules(pagination: ${'$'}uiModulesPagination) { totalCount edges { cursor node { __typename " +
        "trackingMetadataJson ... on UiVideoCarousel { __typename ...videoCarouselFragment } ... on " +
        "UiPageCarousel { __typename ...pageCarouselFragment } ... on UiContinueWatchingCarousel { " +
        "__typename ...continueWatchingCarouselFragment } ... on UiSportsEventCarousel { __typename " +
        "...sportsEventCarouselFragment } ... on UiCopy { __typename ...copyFragment } ... on " +
        "UiHeroCarousel { __typename ...heroCarouselFragment } ... on UiInlinePromo { __typename " +
        "...inlinePromoFragment } ... on UiInlinePage { __typename ...inlinePageFragment } ... on " +
        "UiLiveVideoCarousel { __typename ...liveVideoCarouselFragment } ... on " +
        "UiRecommendedForYouCarousel { __typename ...recommendedForYouCarouselFragment } ... on " +
        "UiTrendingNowCarousel { __typename ...trendingNowCarouselFragment } ... on UiProfile { " +
        "__typename ...uiProfileFragment } ... on UiAccountSuccess { __typename " +
        "...accountSuccessFragment } ... on UiPlaybackPaywall { __typename " +
        "...playbackPaywallFragment } } } pageInfo { __typename ...pageInfoFragment } } " +
        "pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } " +
        "pageContentAvailability { isBlocked reason } } }  fragment imageAssetFragment on " +
        "ImageAsset { link imageRole }  fragment videoCarouselSmallFragment on VideoContent { id " +
        "dateModified dateReleased copyrightYear publishWindow { endDate startDate } " +
        "vodAvailability { isBlocked reason } contentUsage { userDownloadable } ratings { " +
        "ratingValue ratingSubValues ratingSourceLink } language title description headline " +
        "keywords copyrightNotice copyrightOwners { name } supplier { name } imageAssets { " +
        "__typename ...imageAssetFragment } videoType genres badges }  fragment pageInfoFragment on " +
        "PageInfo { hasPreviousPage hasNextPage startCursor endCursor }  fragment " +
        "videoCarouselFragment on UiVideoCarousel { id trackingId title moduleType " +
        "contents(pagination: ${'$'}videoContentsPagination) { edges { node { clickTrackingJson title " +
        "heroImage { __typename ...imageAssetFragment } logoImage { __typename " +
        "...imageAssetFragment } video { __typename ...videoCarouselSmallFragment } image { " +
        "__typename ...imageAssetFragment } heroImage { __typename ...imageAssetFragment } } cursor " +
        "} pageInfo { __typename ...pageInfoFragment } } treatment landscapeFillImage { __typename " +
        "...imageAssetFragment } portraitFillImage { __typename ...imageAssetFragment } " +
        "sponsorMetadata { logoImage { __typename ...imageAssetFragment } } }  fragment " +
        "pageCarouselFragment on UiPageCarousel { id trackingId moduleType title " +
        "pageCarouselTreatment: treatment contents(pagination: ${'$'}pageContentsPagination) { " +
        "totalCount edges { cursor node { clickTrackingJson urlPath name image { __typename " +
        "...imageAssetFragment } } } pageInfo { __typename ...pageInfoFragment } } }  fragment " +
        "continueWatchingCarouselFragment on UiContinueWatchingCarousel { id trackingId title " +
        "moduleType }  fragment videoStreamFragment on VideoStream { mcpId }  fragment " +
        "liveEventPlaybackDataBasicFragment on LiveEventPlaybackData { scheduledStartTime " +
        "scheduledEndTime stream { __typename ...videoStreamFragment } streamId kickoffDate }  " +
        "fragment sportsTeamFragment on SportsTeam { name imageAssets { __typename " +
        "...imageAssetFragment } }  fragment analyticsTrackingMetadataFragment on " +
        "AnalyticsTrackingMetadata { keyValues { key value } }  fragment " +
        "sportsEventContentSmallFragment on SportsEvent { id name tournament { id name " +
        "tournamentType imageAssets { __typename ...imageAssetFragment } } playbackData { " +
        "__typename ...liveEventPlaybackDataBasicFragment } localTeam { __typename " +
        "...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment } " +
        "pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } vodAvailability " +
        "{ isBlocked reason } badges }  fragment sportsEventCarouselFragment on " +
        "UiSportsEventCarousel { id trackingId moduleType treatment title isLive " +
        "contents(pagination: ${'$'}sportsEventPagination) { totalCount edges { cursor node { " +
        "clickTrackingJson tournamentLogo { __typename ...imageAssetFragment } " +
        "tournamentCardBackground { __typename ...imageAssetFragment } tournamentSplashBackground { " +
        "__typename ...imageAssetFragment } localTeamLogo { __typename ...imageAssetFragment } " +
        "awayTeamLogo { __typename ...imageAssetFragment } sportsEventId sportsEvent { __typename " +
        "...sportsEventContentSmallFragment } compositeImageLink } } pageInfo { __typename " +
        "...pageInfoFragment } } }  fragment copyFragment on UiCopy { id moduleType text language " +
        "translationKey }  fragment heroCarouselVideoContentFragment on VideoContent { id " +
        "dateModified dateReleased copyrightYear withinPublishWindow vodAvailability { isBlocked " +
        "reason } publishWindow { endDate startDate } contentUsage { userDownloadable } ratings { " +
        "ratingSourceLink ratingSubValues ratingValue } language title description headline " +
        "keywords genres contributors { name roles } copyrightNotice copyrightOwners { name } " +
        "supplier { name } imageAssets { __typename ...imageAssetFragment } contentVertical " +
        "videoType badges detailPageAnalyticsMetadata { __typename " +
        "...analyticsTrackingMetadataFragment } }  fragment epgVideoAssetFragment on VideoContent { " +
        "id copyrightYear vodAvailability { isBlocked reason } ratings { ratingValue " +
        "ratingSubValues ratingSourceLink } title description videoType genres badges }  fragment " +
        "videoPlaybackTrackingDataFragment on VideoPlaybackTrackingData { advertisingMetadata { " +
        "adUnit adConfiguration } advertisingMetadataJson analyticsMetadataJson sharedMetadataJson " +
        "}  fragment epgChannelHeroFragment on EpgChannel { id isLive channelTitle: title " +
        "channelNumber channelDescription: description backgroundColor imageAssets { __typename " +
        "...imageAssetFragment } badges upcomingScheduleByHours(minCount: ${'$'}minCount, hours: ${'$'}hours) " +
        "{ id startDate endDate subtitle title vodAvailable epgAvailability { isBlocked reason } " +
        "video { __typename ...epgVideoAssetFragment } trackingMetadata(navigationSection: " +
        "${'$'}navigationSectionRequired) { __typename ...videoPlaybackTrackingDataFragment } } stream { " +
        "__typename ...videoStreamFragment } channelAvailability { isBlocked reason } " +
        "pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } }  fragment " +
        "liveEventPlaybackDataFragment on LiveEventPlaybackData { scheduledStartTime " +
        "scheduledEndTime stream { __typename ...videoStreamFragment } streamId " +
        "trackingMetadata(navigationSection: ${'$'}navigationSection) { __typename " +
        "...videoPlaybackTrackingDataFragment } kickoffDate }  fragment sportsEventContentFragment " +
        "on SportsEvent { id name tournament { id name tournamentType imageAssets { __typename " +
        "...imageAssetFragment } } playbackData { __typename ...liveEventPlaybackDataFragment } " +
        "localTeam { __typename ...sportsTeamFragment } awayTeam { __typename ...sportsTeamFragment " +
        "} pageAnalyticsMetadata { __typename ...analyticsTrackingMetadataFragment } " +
        "vodAvailability { isBlocked reason } badges }  fragment textPartFragment on TextPart { " +
        "text styles link }  fragment heroPromoFragment on UiHeroPromo { ctaText ctaUrlPath " +
        "promoTitle: title { __typename ...textPartFragment } promoDescription: description { " +
        "__typename ...textPartFragment } priceText { __typename ...textPartFragment } }  fragment " +
        "heroPageFragment on UiHeroPage { ctaText ctaUrlPath }  fragment heroCarouselFragment on " +
        "UiHeroCarousel { id trackingId scrollingTimeSeconds title moduleType contents(pagination: " +
        "${'$'}heroContentPagination) { totalCount edges { node { clickTrackingJson sponsorMetadata { " +
        "__typename logoImage { __typename ...imageAssetFragment } } portraitFillImage { __typename " +
        "...imageAssetFragment } landscapeFillImage { __typename ...imageAssetFragment } " +
        "mobileFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename " +
        "...imageAssetFragment } logoImage { __typename ...imageAssetFragment } heroTarget { " +
        "__typename ... on VideoContent { __typename ...heroCarouselVideoContentFragment } ... on " +
        "EpgChannel { __typename ...epgChannelHeroFragment } ... on SportsEvent { __typename " +
        "...sportsEventContentFragment } ... on UiHeroPromo { __typename ...heroPromoFragment } ... " +
        "on UiHeroPage { __typename ...heroPageFragment } } textTitle } cursor } pageInfo { " +
        "__typename ...pageInfoFragment } } }  fragment inlinePromoFragment on UiInlinePromo { id " +
        "trackingId moduleType ctaText ctaUrlPath promoLandscapeFillImage: landscapeFillImage { " +
        "__typename ...imageAssetFragment } promoPortraitFillImage: portraitFillImage { __typename " +
        "...imageAssetFragment } mobileFillImage { __typename ...imageAssetFragment } ctvFillImage " +
        "{ __typename ...imageAssetFragment } priceText { __typename ...textPartFragment } }  " +
        "fragment inlinePageFragment on UiInlinePage { id trackingId moduleType ctaText ctaUrlPath " +
        "pageLandscapeFillImage: landscapeFillImage { __typename ...imageAssetFragment } " +
        "pagePortraitFillImage: portraitFillImage { __typename ...imageAssetFragment } " +
        "mobileFillImage { __typename ...imageAssetFragment } ctvFillImage { __typename " +
        "...imageAssetFragment } header { __typename ...textPartFragment } }  fragment " +
        "epgVideoTypeSeriesBasicFragment on VideoTypeSeriesData { seasonsCount episodesCount " +
        "seriesSubType }  fragment epgVideoTypeEpisodeBasicFragment on VideoTypeEpisodeData { " +
        "episodeType episodeNumber series { id title } shortCode }  fragment " +
        "epgVideoAssetBasicFragment on VideoContent { id dateModified dateReleased copyrightYear " +
        "publishWindow { endDate startDate } vodAvailability { isBlocked reason } contentUsage { " +
        "userDownloadable } ratings { ratingValue ratingSubValues ratingSourceLink } language title " +
        "description headline keywords copyrightNotice copyrightOwners { name } supplier { name } " +
        "videoType videoTypeData { __typename ... on VideoTypeSeriesData { __typename " +
        "...epgVideoTypeSeriesBasicFragment } ... on VideoTypeEpisodeData { __typename " +
        "...epgVideoTypeEpisodeBasicFragment } } genres badges }  fragment " +
        "epgChannelFragmentNoSchedule on EpgChannel { id isLive channelTitle: title channelNumber " +
        "channelDescription: description backgroundColor imageAssets { __typename " +
        "...imageAssetFragment } stream { __typename ...videoStreamFragment } badges " +
        "channelAvailability { isBlocked reason } pageAnalyticsMetadata { __typename " +
        "...analyticsTrackingMetadataFragment } }  fragment liveVideoCardSmallFragment on " +
        "UiLiveVideoCard { clickTrackingJson logoImage { __typename ...imageAssetFragment } image { " +
        "__typename ...imageAssetFragment } channelId schedule { id startDate endDate title " +
        "vodAvailable imageAssets { __typename ...imageAssetFragment } video { __typename " +
        "...epgVideoAssetBasicFragment } trackingMetadata(navigationSection: " +
        "${'$'}navigationSectionRequired) { __typename ...videoPlaybackTrackingDataFragment } } channel " +
        "{ __typename ...epgChannelFragmentNoSchedule } stream { __typename ...videoStreamFragment " +
        "} }  fragment liveVideoCarouselFragment on UiLiveVideoCarousel { id trackingId title " +
        "moduleType contents(pagination: ${'$'}liveVideocontentsPagination) { totalCount edges { node { " +
        "__typename clickTrackingJson ...liveVideoCardSmallFragment } cursor } pageInfo { " +
        "__typename ...pageInfoFragment } } }  fragment recommendedForYouCarouselFragment on " +
        "UiRecommendedForYouCarousel { id trackingId title moduleType treatment }  fragment " +
        "trendingNowCarouselFragment on UiTrendingNowCarousel { id trackingId title moduleType " +
        "treatment }  fragment uiProfileFragment on UiProfile { subscribeCtaText signUpCtaText " +
        "signInCtaText reactivateCtaText benefit header { __typename ...textPartFragment } " +
        "subHeader { __typename ...textPartFragment } mobileFillImage { __typename " +
        "...imageAssetFragment } tabletFillImage { __typename ...imageAssetFragment } ctvFillImage " +
        "{ __typename ...imageAssetFragment } uiProfileLandscapeFillImage: landscapeFillImage { " +
        "__typename ...imageAssetFragment } uiProfilePortraitFillImage: portraitFillImage { " +
        "__typename ...imageAssetFragment } planNameTag planStatusTag paymentMethodTag " +
        "paymentStatus paymentStatusAlert planSwitchingCta changePaymentMethodCta " +
        "cancelSubscriptionCta planSwitchingHeaderCard planSwitchingCardCta " +
        "legalDisclosurePlanSwitchingCard planSwitchLegalDisclosure changeEmailCta " +
        "changePasswordCta planDetailsCta cancelInstructionsIap planSwitchCancelCtaTextParts { " +
        "__typename ...textPartFragment } planSwitchConfirmCtaTextParts { __typename " +
        "...textPartFragment } planSwitchDetailSubheaderTextParts { __typename ...textPartFragment " +
        "} planSwitchLegalDisclosureTextParts { __typename ...textPartFragment } " +
        "planSwitchingHeaderCardTextParts { __typename ...textPartFragment } }  fragment " +
        "accountSuccessFragment on UiAccountSuccess { id trackingId moduleType " +
        "optInNotificationsCtaText downloadAndOpenAppCtaText continueWebCtaText subscribeCtaText " +
        "notNowCtaText avodHeader { __typename ...textPartFragment } avodSubHeader { __typename " +
        "...textPartFragment } svodHeader { __typename ...textPartFragment } svodSubHeader { " +
        "__typename ...textPartFragment } ctvFillImage { __typename ...imageAssetFragment } " +
        "desktopFillImage { __typename ...imageAssetFragment } accountSuccessLandscapeFillImage: " +
        "landscapeFillImage { __typename ...imageAssetFragment } legalDisclaimer { __typename " +
        "...textPartFragment } mobileFillImage { __typename ...imageAssetFragment } " +
        "accountSuccessPortraitFillImage: portraitFillImage { __typename ...imageAssetFragment } " +
        "tabletFillImage { __typename ...imageAssetFragment } }  fragment playbackPaywallFragment " +
        "on UiPlaybackPaywall { id trackingId moduleType postEpisodePrimaryCta " +
        "postEpisodeSecondaryCtaAnon postEpisodeSecondaryCtaAuth postTrailerPrimaryCta " +
        "postTrailerSecondaryCtaAnon postTrailerSecondaryCtaAuth postTrailerPrimaryText { " +
        "__typename ...textPartFragment } }"

    /**
     * Must equal the name after "query" in the document; it goes out as the request's operation
     * name.
     */
    const val OPERATION_NAME: String = "UiPage"
  }
}
