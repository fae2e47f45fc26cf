/*
 * Turns a GraphQL UI page response into a PageDto tree by walking page, modules connection, module
 * edges, one module node per edge, that module's contents connection, and the content edges and
 * nodes under it. mapNode picks the module variant and fills a fixed set of locals. It then hands
 * the variant's contents to a mapContents overload chosen by fragment type. Each overload feeds
 * its edges to a matching mapContentEdge and mapContentNode pair. Leaf values such as images,
 * videos, sports events, channels, text parts and tracking JSON go to helper mappers held as
 * fields. The helpers are created once per instance, and no call order is required.
 */
package com.selrano.descarga.data.remote.mappers

import com.google.gson.JsonObject
import com.selrano.descarga.data.fragment.AccountSuccessFragment
import com.selrano.descarga.data.fragment.CopyFragment
import com.selrano.descarga.data.fragment.HeroCarouselFragment
import com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment
import com.selrano.descarga.data.fragment.HeroPageFragment
import com.selrano.descarga.data.fragment.HeroPromoFragment
import com.selrano.descarga.data.fragment.LiveVideoCarouselFragment
import com.selrano.descarga.data.fragment.PageCarouselFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.PlaybackPaywallFragment
import com.selrano.descarga.data.fragment.SportsEventCarouselFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.fragment.VideoCarouselFragment
import com.selrano.descarga.data.fragment.VideoCarouselSmallFragment
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.local.mappers.DatabaseMapperHelper
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.queries.UiPageQuery
import com.selrano.descarga.data.type.UiCarouselTreatment
import com.selrano.descarga.domain.dtos.PromotionDto
import com.selrano.descarga.domain.dtos.SponsorMetadataDto
import com.selrano.descarga.domain.dtos.uipage.ContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentSportsEventNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentUiCopyNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentUiPageNodeDto
import com.selrano.descarga.domain.dtos.uipage.ContentsDto
import com.selrano.descarga.domain.dtos.uipage.ContentsEdgeDto
import com.selrano.descarga.domain.dtos.uipage.HeroContentNodeDto
import com.selrano.descarga.domain.dtos.uipage.HeroTargetDto
import com.selrano.descarga.domain.dtos.uipage.ImageDto
import com.selrano.descarga.domain.dtos.uipage.ModuleNodeDto
import com.selrano.descarga.domain.dtos.uipage.ModuleTypeDto
import com.selrano.descarga.domain.dtos.uipage.ModulesDto
import com.selrano.descarga.domain.dtos.uipage.ModulesEdgeDto
import com.selrano.descarga.domain.dtos.uipage.PageAvailabilityDto
import com.selrano.descarga.domain.dtos.uipage.PageBlockReasonDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.uipage.TreatmentType
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.mapper.Mapper

/**
 * Implements the Mapper contract from UiPageQuery.Data to a nullable PageDto, and gives null only
 * when the response carries no uiPage. It also has a second, non-override map for season paging
 * info and public mapVideo overloads.
 */
class PageResponseMapper : Mapper<UiPageQuery.Data, PageDto?> {

    /**
     * Used only by the mapVideo overloads for VideoAssetFragment and VideoCarouselSmallFragment.
     */
    private val videoAssetMapper = VideoAssetMapper()
    /**
     * Maps hero targets that are sports events and the event inside each sports-event carousel
     * node.
     */
    private val sportsMapper = SportsEventResponseMapper()
    /**
     * Every ImageDto in this class comes from this mapper, often called with a null fragment when
     * the image is absent.
     */
    private val imageMapper = ImageResponseMapper()
    /**
     * Turns each live video carousel edge's small card fragment into a content node.
     */
    private val liveCarouselMapper = LiveCarouselResponseMapper()
    private val accountSuccessMapper = AccountSuccessResponseMapper()
    /**
     * Used only for hero carousel targets that are EPG channels.
     */
    private val channelMapper = EpgCategoriesResponseMapper()
    /**
     * Maps only the page-level analytics metadata in map; module and content tracking go through
     * mapperHelper instead.
     */
    private val trackingMetatadaHelper = TrackingMetadataHelper()
    /**
     * Converts text part fragments, and the video content and hero video fragments, into DTOs.
     */
    private val helper = ResponseDataMapperHelper()
    /**
     * Turns every trackingMetadataJson and clickTrackingJson field in the response into a
     * JsonObject, for modules and content nodes alike.
     */
    private val mapperHelper = DatabaseMapperHelper()

    /**
     * When uiPage is present, its modules, analytics metadata and availability are mapped in one
     * pass. pageAnalyticsMetadata and pageContentAvailability are read without null checks, so the
     * generated types must treat them as non-null.
     */
    override fun map(value: UiPageQuery.Data): PageDto? {
        // The value is read once into a local, and the null check then covers the whole with block
        // below, where urlPath, pageName and the rest resolve to uiPage's fields.
        val uiPage = value.uiPage
        if (uiPage != null) {
            return with(uiPage) {
                PageDto(
                    pageUrl = urlPath,
                    pageName = pageName,
                    modules = mapModules(uiModules),
                    pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsMetadataDto(pageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
                    pageAvailabilityDto = mapPageContentAvailability(pageContentAvailability)
                )
            }
        }
        return null
    }

    /**
     * Reads only the paging info of a season's episodes connection. It gives null when the season,
     * its episodes connection or that connection's pageInfo is missing, and it reuses mapPageInfo
     * for the copy.
     */
    fun map(value: SeasonByIdQuery.Data): PageInfoDto? {
        val uiEpisodes = value.seasonById?.episodesConnection?.pageInfo
        if (uiEpisodes != null) {
            return mapPageInfo(uiEpisodes.fragments.pageInfoFragment)
        }
        return null
    }

    /**
     * A missing modules connection gives null modules on the page. Otherwise edges are mapped one
     * to one in response order, so the edge count matches the response even when some edges are
     * null.
     */
    private fun mapModules(value: UiPageQuery.UiModules?): ModulesDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ModulesDto(
                totalCount = totalCount,
                edges = edges.map { mapEdges(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment)
            )
        }
    }

    /**
     * A null edge still produces a ModulesEdgeDto, with an empty cursor and a null node, so list
     * positions line up with the response. For example, edges [e1, null] become [edge(e1.cursor,
     * node), edge("", null)].
     */
    private fun mapEdges(value: UiPageQuery.Edge?): ModulesEdgeDto {
        return ModulesEdgeDto(
            cursor = value?.cursor ?: "",
            node = value?.node?.let { mapNode(it) }
        )
    }

    /**
     * Copies the four paging fields one to one. It is shared by the modules connection, every
     * carousel contents connection and the season episodes query.
     */
    private fun mapPageInfo(value: PageInfoFragment): PageInfoDto {
        return PageInfoDto(
            hasPreviousPage = value.hasPreviousPage,
            hasNextPage = value.hasNextPage,
            startCursor = value.startCursor,
            endCursor = value.endCursor
        )
    }

    /**
     * Each local starts at a default, and the chosen variant overwrites only the fields it has.
     * For example, a copy module keeps trackingId "", treatment UNKNOWN__ and all images null. If
     * no as* accessor is non-null, the result is a PAGE_CAROUSEL node with id "", title "" and
     * null contents.
     */
    private fun mapNode(value: UiPageQuery.Node): ModuleNodeDto {
        // The type is nullable because some fragment ids are assigned as they are; null becomes ""
        // when the DTO is built.
        var id: String? = ""
        var title: String = ""
        var ctaText: String = ""
        var ctaUrlPath: String = ""
        // PAGE_CAROUSEL is also the type reported when no variant below matches.
        var moduleType = ModuleTypeDto.PAGE_CAROUSEL
        var contents: ContentsDto? = null
        // Only video and page carousels set this. Every other variant passes UNKNOWN__ to
        // mapTreatmentType.
        var treatment: UiCarouselTreatment = UiCarouselTreatment.UNKNOWN__
        var landscapeFillImage: ImageDto? = null
        var portraitFillImage: ImageDto? = null
        var ctvFillImage: ImageDto? = null
        var mobileFillImage: ImageDto? = null
        var priceText: List<TextPartDto> = emptyList()
        var headerParts: List<TextPartDto> = emptyList()
        // Stays null for every variant except sports-event carousels.
        var isLive: Boolean? = null
        var clickTrackingJson: JsonObject? = null
        // Copy and profile modules keep "". The other variants assign their fragment's trackingId,
        // which reaches ModuleNodeDto without the "" fallback that id gets.
        var trackingId: String? = ""
        // Set only by hero carousels, and null for everything else.
        var scrollingTimeSeconds: Int? = null

        // Only the first non-null module variant is mapped
        with(value) {
            // apply returns its non-null receiver whatever the block assigns, so the first variant
            // present stops the elvis chain. Reordering the branches would change which variant
            // wins if more than one accessor were non-null.
            asUiVideoCarousel?.apply {
                fragments.videoCarouselFragment.let { videoCarouselFragment ->
                    id = videoCarouselFragment.id
                    title = videoCarouselFragment.title ?: ""
                    moduleType = ModuleTypeDto.VIDEO_CAROUSEL
                    // The carousel's own id is passed down so that its ContentsDto carries a
                    // carouselId, with null becoming "".
                    contents = mapContents(videoCarouselFragment.id, videoCarouselFragment.contents)
                    treatment = videoCarouselFragment.treatment
                    // These are safe calls, so a carousel without a fill image hands null to
                    // imageMapper.
                    landscapeFillImage = imageMapper.mapToImageDto(videoCarouselFragment.landscapeFillImage?.fragments?.imageAssetFragment)
                    portraitFillImage = imageMapper.mapToImageDto(videoCarouselFragment.portraitFillImage?.fragments?.imageAssetFragment)
                    trackingId = videoCarouselFragment.trackingId
                    // trackingMetadataJson resolves to the variant receiver of apply, not to the
                    // fragment inside let, because the fragment is always named explicitly.
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiPageCarousel?.apply {
                moduleType = ModuleTypeDto.PAGE_CAROUSEL
                fragments.pageCarouselFragment.let { pageCarouselFragment ->
                    id = pageCarouselFragment.id
                    // Page carousels take their treatment from a field named
                    // pageCarouselTreatment, not treatment.
                    treatment = pageCarouselFragment.pageCarouselTreatment
                    title = pageCarouselFragment.title ?: ""
                    contents = mapContents(pageCarouselFragment.id, pageCarouselFragment.contents)
                    trackingId = pageCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiHeroCarousel?.apply {
                moduleType = ModuleTypeDto.HERO_CAROUSEL
                fragments.heroCarouselFragment.let { heroCarouselFragment ->
                    id = heroCarouselFragment.id
                    title = heroCarouselFragment.title ?: ""
                    contents = mapContents(heroCarouselFragment.id, heroCarouselFragment.contents)
                    trackingId = heroCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                    // Only hero carousels carry a scrolling interval.
                    scrollingTimeSeconds = heroCarouselFragment.scrollingTimeSeconds
                }
            } ?: asUiSportsEventCarousel?.apply {
                moduleType = ModuleTypeDto.SPORTS_EVENT_CAROUSEL
                fragments.sportsEventCarouselFragment.let { sportsEventCarouselFragment ->
                    id = sportsEventCarouselFragment.id
                    title = sportsEventCarouselFragment.title ?: ""
                    contents = mapContents(sportsEventCarouselFragment.id, sportsEventCarouselFragment.contents)
                    // isLive is set only here, so every other module type reports null.
                    isLive = sportsEventCarouselFragment.isLive
                    trackingId = sportsEventCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiCopy?.apply {
                // The copy module reads its fragment directly without let, has no trackingId, and
                // forces an empty title.
                id = fragments.copyFragment.id
                moduleType = ModuleTypeDto.COPY
                title = ""
                // The contents come from the copy fragment itself rather than from a connection,
                // so they always hold exactly one edge.
                contents = mapContents(fragments.copyFragment)
                clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
            } ?: asUiLiveVideoCarousel?.apply {
                moduleType = ModuleTypeDto.LIVE_VIDEO_CAROUSEL
                fragments.liveVideoCarouselFragment.let { liveVideoCarouselFragment ->
                    id = liveVideoCarouselFragment.id
                    title = liveVideoCarouselFragment.title ?: ""
                    contents = mapContents(liveVideoCarouselFragment.id, liveVideoCarouselFragment.contents)
                    trackingId = liveVideoCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiAccountSuccess?.apply {
                // This branch sets no clickTrackingJson, so the module's tracking JSON stays null.
                moduleType = ModuleTypeDto.ACCOUNT_SUCCESS
                fragments.accountSuccessFragment.let { accountSuccessFragment ->
                    id = accountSuccessFragment.id
                    title = ""
                    contents = mapContents(accountSuccessFragment)
                    trackingId = accountSuccessFragment.trackingId
                }
            } ?: asUiPlaybackPaywall?.apply {
                moduleType = ModuleTypeDto.ACCOUNT_SUCCESS
                fragments.playbackPaywallFragment.let { playbackPaywallFragment ->
                    id = playbackPaywallFragment.id
                    title = ""
                    // The paywall overload reads none of the fragment's fields and yields one edge
                    // built from ContentsEdgeDto defaults.
                    contents = mapContents(playbackPaywallFragment)
                    trackingId = playbackPaywallFragment.trackingId
                }
            } ?: asUiContinueWatchingCarousel?.apply {
                moduleType = ModuleTypeDto.CONTINUE_WATCHING_CAROUSEL
                fragments.continueWatchingCarouselFragment.let { continueWatchingCarouselFragment ->
                    id = continueWatchingCarouselFragment.id
                    title = continueWatchingCarouselFragment.title ?: ""
                    // Continue watching, recommended and trending carousels get no contents here.
                    // Their ModuleNodeDto carries only id, title, type and tracking.
                    contents = null
                    trackingId = continueWatchingCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiRecommendedForYouCarousel?.apply {
                moduleType = ModuleTypeDto.RECOMMENDED_FOR_YOU_CAROUSEL
                fragments.recommendedForYouCarouselFragment.let { recommendedForYouCarouselFragment ->
                    id = recommendedForYouCarouselFragment.id
                    title = recommendedForYouCarouselFragment.title ?: ""
                    contents = null
                    trackingId = recommendedForYouCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiTrendingNowCarousel?.apply {
                moduleType = ModuleTypeDto.TRENDING_NOW_CAROUSEL
                fragments.trendingNowCarouselFragment.let { trendingNowCarouselFragment ->
                    id = trendingNowCarouselFragment.id
                    title = trendingNowCarouselFragment.title ?: ""
                    contents = null
                    trackingId = trendingNowCarouselFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiInlinePromo?.apply {
                moduleType = ModuleTypeDto.INLINE_PROMO
                fragments.inlinePromoFragment.let { inlinePromoFragment ->
                    id = inlinePromoFragment.id
                    // The promo CTA fields and the landscape and portrait images are read without
                    // safe calls. Only the CTV and mobile images may be absent.
                    ctaText = inlinePromoFragment.ctaText
                    landscapeFillImage = imageMapper.mapToImageDto(inlinePromoFragment.promoLandscapeFillImage.fragments.imageAssetFragment)
                    portraitFillImage = imageMapper.mapToImageDto(inlinePromoFragment.promoPortraitFillImage.fragments.imageAssetFragment)
                    ctvFillImage = imageMapper.mapToImageDto(inlinePromoFragment.ctvFillImage?.fragments?.imageAssetFragment)
                    mobileFillImage = imageMapper.mapToImageDto(inlinePromoFragment.mobileFillImage?.fragments?.imageAssetFragment)
                    ctaUrlPath = inlinePromoFragment.ctaUrlPath
                    // Each price text part is mapped in its original order, so concatenating the
                    // DTOs rebuilds the displayed string.
                    priceText = inlinePromoFragment.priceText.map { helper.mapToTextPartDto(it.fragments.textPartFragment) }
                    contents = null
                    trackingId = inlinePromoFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiInlinePage?.apply {
                moduleType = ModuleTypeDto.INLINE_PAGE
                fragments.inlinePageFragment.let { inlinePageFragment ->
                    id = inlinePageFragment.id
                    ctaText = inlinePageFragment.ctaText
                    landscapeFillImage = imageMapper.mapToImageDto(inlinePageFragment.pageLandscapeFillImage.fragments.imageAssetFragment)
                    portraitFillImage = imageMapper.mapToImageDto(inlinePageFragment.pagePortraitFillImage.fragments.imageAssetFragment)
                    ctvFillImage = imageMapper.mapToImageDto(inlinePageFragment.ctvFillImage?.fragments?.imageAssetFragment)
                    mobileFillImage = imageMapper.mapToImageDto(inlinePageFragment.mobileFillImage?.fragments?.imageAssetFragment)
                    ctaUrlPath = inlinePageFragment.ctaUrlPath
                    // Inline pages fill header from their header parts, and priceText keeps its
                    // empty default.
                    headerParts = inlinePageFragment.header.map { helper.mapToTextPartDto(it.fragments.textPartFragment) }
                    contents = null
                    trackingId = inlinePageFragment.trackingId
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            } ?: asUiProfile?.apply {
                // Profile modules set no id, title, CTA or trackingId, so those keep their ""
                // defaults.
                moduleType = ModuleTypeDto.UI_PROFILE
                fragments.uiProfileFragment.let { uiProfileFragment ->
                    mobileFillImage = imageMapper.mapToImageDto(uiProfileFragment.mobileFillImage?.fragments?.imageAssetFragment)
                    ctvFillImage = imageMapper.mapToImageDto(uiProfileFragment.ctvFillImage?.fragments?.imageAssetFragment)
                    // Both the landscape and portrait slots receive the same tablet image, mapped
                    // twice.
                    landscapeFillImage = imageMapper.mapToImageDto(uiProfileFragment.tabletFillImage?.fragments?.imageAssetFragment)
                    portraitFillImage = imageMapper.mapToImageDto(uiProfileFragment.tabletFillImage?.fragments?.imageAssetFragment)
                    clickTrackingJson = mapperHelper.mapToJsonObject(trackingMetadataJson)
                }
            }
        }

        // This is the only place where a null id is replaced by "". treatment is converted by enum
        // name, and everything else is passed through as collected.
        return ModuleNodeDto(
            id = id ?: "",
            title = title,
            ctaText = ctaText,
            ctaUrlPath = ctaUrlPath,
            moduleType = moduleType,
            contents = contents,
            treatment = mapTreatmentType(treatment),
            landscapeFillImage = landscapeFillImage,
            portraitFillImage = portraitFillImage,
            ctvFillImage = ctvFillImage,
            mobileFillImage = mobileFillImage,
            priceText = priceText,
            header = headerParts,
            isLive = isLive,
            scrollingTimeSeconds = scrollingTimeSeconds,
            trackingMetadataJson = clickTrackingJson,
            trackingId = trackingId
        )
    }

    /**
     * A copy becomes a synthetic one-edge connection. carouselId is the copy's id, paging info is
     * a default PageInfoDto because copies have no paging, and the text becomes a
     * ContentUiCopyNodeDto.
     */
    private fun mapContents(value: CopyFragment?): ContentsDto? {
        if (value == null) {
            return null
        }
        return ContentsDto(
            carouselId = value.id,
            edges = listOf(
                ContentsEdgeDto(
                    null, null, null, null, null, null,
                    ContentUiCopyNodeDto(value.text)
                )
            ),
            pageInfo = PageInfoDto(),
            moduleType = ModuleTypeDto.COPY
        )
    }

    /**
     * The shape is the same as the other carousel overloads, but each edge's node comes from
     * liveCarouselMapper. A null carousel id becomes "".
     */
    private fun mapContents(
        carouselId: String?,
        value: LiveVideoCarouselFragment.Contents?
    ): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = carouselId ?: "",
                edges = edges.map { mapContentEdge(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment),
                moduleType = ModuleTypeDto.LIVE_VIDEO_CAROUSEL
            )
        }
    }

    /**
     * The cursor is the third positional argument and the live card node the sixth. A null node is
     * still passed to liveCarouselMapper as null.
     */
    private fun mapContentEdge(value: LiveVideoCarouselFragment.Edge): ContentsEdgeDto {
        return with(value) {
            ContentsEdgeDto(
                null, null, cursor, null, null,
                liveCarouselMapper.mapNode(node?.fragments?.liveVideoCardSmallFragment)
            )
        }
    }

    /**
     * Account success contents always have an empty carouselId and one edge built from the same
     * fragment, with no paging.
     */
    private fun mapContents(value: AccountSuccessFragment?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = "",
                edges = listOf(mapContentEdge(this)),
                pageInfo = PageInfoDto(),
                moduleType = ModuleTypeDto.ACCOUNT_SUCCESS
            )
        }
    }

    private fun mapContentEdge(value: AccountSuccessFragment): ContentsEdgeDto {
        return with(value) {
            // The account success node fills the eighth positional slot, after seven nulls.
            ContentsEdgeDto(
                null, null, null, null, null, null, null,
                accountSuccessMapper.mapNode(this)
            )
        }
    }

    /**
     * The fragment is checked only for null, and a non-null paywall always yields one default edge
     * and an empty PageInfoDto.
     */
    private fun mapContents(value: PlaybackPaywallFragment?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = "",
                edges = listOf(ContentsEdgeDto()),
                pageInfo = PageInfoDto(),
                moduleType = ModuleTypeDto.PLAYBACK_PAYWALL
            )
        }
    }

    /**
     * Kotlin picks this overload by the HeroCarouselFragment.Contents parameter type. Each edge
     * goes to the hero mapContentEdge, which fills heroNode.
     */
    private fun mapContents(id: String?, value: HeroCarouselFragment.Contents?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = id ?: "",
                edges = edges.map { mapContentEdge(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment),
                moduleType = ModuleTypeDto.HERO_CAROUSEL
            )
        }
    }

    /**
     * Selected by the SportsEventCarouselFragment.Contents type. Edges fill sportsEventNode, and
     * that node may be null.
     */
    private fun mapContents(id: String?, value: SportsEventCarouselFragment.Contents?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = id ?: "",
                edges = edges.map { mapContentEdge(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment),
                moduleType = ModuleTypeDto.SPORTS_EVENT_CAROUSEL
            )
        }
    }

    /**
     * Selected by the VideoCarouselFragment.Contents type. Edges fill node, which is never null.
     */
    private fun mapContents(id: String?, value: VideoCarouselFragment.Contents?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = id ?: "",
                edges = edges.map { mapContentEdge(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment),
                moduleType = ModuleTypeDto.VIDEO_CAROUSEL

            )
        }
    }

    /**
     * Selected by the PageCarouselFragment.Contents type. Edges carry a ContentUiPageNodeDto in
     * the second positional slot.
     */
    private fun mapContents(id: String?, value: PageCarouselFragment.Contents?): ContentsDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            ContentsDto(
                carouselId = id ?: "",
                edges = edges.map { mapContentEdge(it) },
                pageInfo = mapPageInfo(pageInfo.fragments.pageInfoFragment),
                moduleType = ModuleTypeDto.PAGE_CAROUSEL
            )
        }
    }

    /**
     * A null edge still produces an edge, with a null cursor and a node built from null.
     */
    private fun mapContentEdge(value: VideoCarouselFragment.Edge?): ContentsEdgeDto {
        return ContentsEdgeDto(
            node = mapContentNode(value?.node),
            cursor = value?.cursor
        )
    }

    /**
     * with on a nullable receiver plus this?. on every read means a null node yields a
     * ContentNodeDto with every field derived from null rather than a null node.
     */
    private fun mapContentNode(value: VideoCarouselFragment.Node?): ContentNodeDto {
        return with(value) {
            ContentNodeDto(
                video = mapVideo(this?.video?.fragments?.videoCarouselSmallFragment),
                image = imageMapper.mapToImageDto(this?.image?.fragments?.imageAssetFragment),
                title = this?.title,
                logoImage = imageMapper.mapToImageDto(this?.logoImage?.fragments?.imageAssetFragment),
                heroImage = imageMapper.mapToImageDto(this?.heroImage?.fragments?.imageAssetFragment),
                clickTrackingJson = mapperHelper.mapToJsonObject(this?.clickTrackingJson)
            )
        }
    }

    /**
     * The edge is non-null here but its node may not be, and mapContentNode handles a null node.
     */
    private fun mapContentEdge(value: HeroCarouselFragment.Edge): ContentsEdgeDto {
        return ContentsEdgeDto(
            cursor = value.cursor,
            heroNode = mapContentNode(value.node)
        )
    }

    /**
     * heroTarget is a union, and each target kind is read through its own as* accessor. Targets of
     * the other kinds map to null, so normally only one of video, channel, sportsEvent, promotion
     * or heroTarget is set.
     */
    private fun mapContentNode(value: HeroCarouselFragment.Node?): HeroContentNodeDto {
        return with(value) {
            HeroContentNodeDto(
                video = mapVideo(this?.heroTarget?.asVideoContent?.fragments?.heroCarouselVideoContentFragment),
                channel = channelMapper.mapToEpgChannelDto(this?.heroTarget?.asEpgChannel?.fragments?.epgChannelHeroFragment),
                sportsEvent = sportsMapper.mapSportsEvent(this?.heroTarget?.asSportsEvent?.fragments?.sportsEventContentFragment),
                promotion = mapPromotion(this?.heroTarget?.asUiHeroPromo?.fragments?.heroPromoFragment),
                portraitFillImage = imageMapper.mapToImageDto(this?.portraitFillImage?.fragments?.imageAssetFragment),
                landscapeFillImage = imageMapper.mapToImageDto(this?.landscapeFillImage?.fragments?.imageAssetFragment),
                mobileFillImage = imageMapper.mapToImageDto(this?.mobileFillImage?.fragments?.imageAssetFragment),
                ctvFillImage = imageMapper.mapToImageDto(this?.ctvFillImage?.fragments?.imageAssetFragment),
                logoImage = imageMapper.mapToImageDto(this?.logoImage?.fragments?.imageAssetFragment),
                textTitle = this?.textTitle,
                sponsorMetadata = mapSponsorMetadata(this?.sponsorMetadata),
                clickTrackingJson = mapperHelper.mapToJsonObject(this?.clickTrackingJson),
                heroTarget = mapHeroTarget(this?.heroTarget?.asUiHeroPage?.fragments?.heroPageFragment)
            )
        }
    }

    /**
     * Only hero page targets give a HeroTargetDto carrying their CTA. Every other target kind
     * gives null here.
     */
    private fun mapHeroTarget(value: HeroPageFragment?): HeroTargetDto? {
        return value?.let {
            HeroTargetDto(
                ctaText = it.ctaText,
                ctaUrlPath = it.ctaUrlPath
            )
        }
    }

    /**
     * A present sponsor must carry a logo image, because logoImage is read without a safe call.
     */
    private fun mapSponsorMetadata(value: HeroCarouselFragment.SponsorMetadata?): SponsorMetadataDto? {
        if (value == null) {
            return null
        }
        return with(value) {
            SponsorMetadataDto(
                imageLogo = imageMapper.mapToImageDto(logoImage.fragments.imageAssetFragment)
            )
        }
    }

    /**
     * The cursor is copied and the node goes to the sports mapper, which may give null.
     */
    private fun mapContentEdge(value: SportsEventCarouselFragment.Edge): ContentsEdgeDto {
        return ContentsEdgeDto(
            cursor = value.cursor,
            sportsEventNode = mapContentNode(value.node)
        )
    }

    /**
     * This is the only node mapper here that returns null for a null node. The edge then carries a
     * null sportsEventNode.
     */
    private fun mapContentNode(value: SportsEventCarouselFragment.Node?): ContentSportsEventNodeDto? {
        if (value != null) {
            return with(value) {
                ContentSportsEventNodeDto(
                    id = sportsEventId,
                    event = sportsMapper.mapToSportsEventDto(sportsEvent?.fragments?.sportsEventContentSmallFragment),
                    tournamentLogo = imageMapper.mapToImageDto(tournamentLogo?.fragments?.imageAssetFragment),
                    awayTeamImage = imageMapper.mapToImageDto(awayTeamLogo?.fragments?.imageAssetFragment),
                    localTeamImage = imageMapper.mapToImageDto(localTeamLogo?.fragments?.imageAssetFragment),
                    tournamentSplashBackground = imageMapper.mapToImageDto(tournamentSplashBackground?.fragments?.imageAssetFragment),
                    tournamentCardBackground = imageMapper.mapToImageDto(tournamentCardBackground?.fragments?.imageAssetFragment),
                    compositeImageLink = compositeImageLink,
                    clickTrackingJson = mapperHelper.mapToJsonObject(clickTrackingJson)
                )
            }
        }
        return null
    }

    /**
     * The page's name becomes the node title. A null node gives a ContentUiPageNodeDto whose
     * fields come from null.
     */
    private fun mapContentUiPageNode(value: PageCarouselFragment.Node?): ContentUiPageNodeDto {
        return with(value) {
            ContentUiPageNodeDto(
                title = this?.name,
                urlPath = this?.urlPath,
                image = imageMapper.mapToImageDto(this?.image?.fragments?.imageAssetFragment),
                clickTrackingJson = mapperHelper.mapToJsonObject(this?.clickTrackingJson)
            )
        }
    }

    /**
     * These four public overloads all give null for a null fragment. Asset and small carousel
     * fragments go to videoAssetMapper, and content and hero video fragments go to helper.
     */
    fun mapVideo(value: VideoAssetFragment?): VideoDto? {
        if (value == null) {
            return null
        }
        return videoAssetMapper.mapToVideoDto(value)
    }

    fun mapVideo(value: VideoContentFragment?): VideoDto? {
        if (value == null) {
            return null
        }
        return helper.mapToVideoDto(value)
    }

    fun mapVideo(value: HeroCarouselVideoContentFragment?): VideoDto? {
        if (value == null) {
            return null
        }
        return helper.mapToVideoDto(value)
    }

    /**
     * Title, description and price text are each mapped part by part in order, and a null fragment
     * gives null.
     */
    private fun mapPromotion(value: HeroPromoFragment?): PromotionDto? {
        return value?.let {
            PromotionDto(
                ctaText = it.ctaText,
                ctaUrlPath = it.ctaUrlPath,
                title = it.promoTitle.map { text -> helper.mapToTextPartDto(text.fragments.textPartFragment) },
                description = it.promoDescription.map { description -> helper.mapToTextPartDto(description.fragments.textPartFragment) },
                priceText = it.priceText.map { text -> helper.mapToTextPartDto(text.fragments.textPartFragment) }
            )
        }
    }

    fun mapVideo(value: VideoCarouselSmallFragment?): VideoDto? {
        if (value == null) {
            return null
        }
        return videoAssetMapper.mapVideo(value)
    }

    /**
     * Positional order matters here: the first slot is null, the page node goes second and the
     * cursor third.
     */
    private fun mapContentEdge(value: PageCarouselFragment.Edge?): ContentsEdgeDto {
        return ContentsEdgeDto(
            null,
            mapContentUiPageNode(value?.node),
            value?.cursor
        )
    }

    /**
     * The generated enum is matched to TreatmentType by constant name. For example, UNKNOWN__ from
     * non-carousel modules is passed by name to safeValueOf.
     */
    private fun mapTreatmentType(treatment: UiCarouselTreatment): TreatmentType {
        return TreatmentType.safeValueOf(treatment.name)
    }

    /**
     * A missing reason becomes NOT_FOUND. A non-null reason is matched by name, and a constant
     * that PageBlockReasonDto lacks, for example the generated UNKNOWN__ fallback, also becomes
     * NOT_FOUND.
     */
    private fun mapPageContentAvailability(value: UiPageQuery.PageContentAvailability): PageAvailabilityDto {
        return PageAvailabilityDto(
            isBlocked = value.isBlocked,
            reason = value.reason?.let { reasonValue ->
                PageBlockReasonDto.values().firstOrNull { it.name == reasonValue.name }
            } ?: PageBlockReasonDto.NOT_FOUND
        )
    }
}
