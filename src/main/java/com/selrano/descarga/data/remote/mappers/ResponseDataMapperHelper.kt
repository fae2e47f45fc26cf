/*
 * Converts response fragments for videos, series, seasons, paging and text parts into data-layer
 * entities and domain DTOs. It has two parallel paths. mapVideo builds a VideoEntity and
 * mapToVideoDto builds a VideoDto. Both accept the full video content fragment, and the other
 * overloads accept the hero carousel or season episode details fragment. Each path sends nested
 * pieces to private helpers: type-specific data is unpacked into four slots, series seasons are
 * filtered, images go to imageMapper, playback to videoAssetMapper and analytics to
 * trackingMetatadaHelper. Missing input gives default objects, zero counts, false flags or empty
 * lists instead of null.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.ParentEntity
import com.selrano.descarga.data.entities.payments.TextPart
import com.selrano.descarga.data.entities.series.PublishWindowEntity
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.ContentVerticalEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeEpisodeEntity
import com.selrano.descarga.data.entities.video.VideoTypeExtraEntity
import com.selrano.descarga.data.entities.video.VideoTypeMovieEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.data.fragment.HeroCarouselVideoContentFragment
import com.selrano.descarga.data.fragment.PageInfoFragment
import com.selrano.descarga.data.fragment.SeasonContentFragment
import com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment
import com.selrano.descarga.data.fragment.TextPartFragment
import com.selrano.descarga.data.fragment.VideoContentFragment
import com.selrano.descarga.data.fragment.VideoTypeSeriesFragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.data.type.ContentVertical
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.EpisodeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.common.TextPartDto
import com.selrano.descarga.domain.dtos.common.TextPartStyleDto
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.PublishWindowDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ParentDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeEpisodeDto
import com.selrano.descarga.domain.dtos.video.VideoTypeExtraDto
import com.selrano.descarga.domain.dtos.video.VideoTypeMovieDto
import com.selrano.descarga.domain.dtos.video.VideoTypeSeriesDto

/**
 * The class holds no state besides the three sub-mappers below. Each instance creates its own set
 * when it is constructed, so its methods can be called in any order.
 */
class ResponseDataMapperHelper {

    /**
     * Builds playback entities or DTOs from playback fragments, and maps episode data for the
     * season episode details path.
     */
    private val videoAssetMapper = VideoAssetMapper()
    /**
     * Takes a flat list of image asset fragments. mapImages serves the entity path and
     * mapToImageDtos the DTO paths.
     */
    private val imageMapper = ImageResponseMapper()
    /**
     * Maps detail page analytics fragments. mapAnalytics serves entities, and each DTO overload
     * calls its own mapToAnalytics method.
     */
    private val trackingMetatadaHelper = TrackingMetadataHelper()

    /**
     * The arguments are positional, so their order must match the PageInfoDto constructor:
     * previous-page flag, next-page flag, start cursor, end cursor. The season mappers also use
     * this public method for their episode connections.
     */
    fun mapPageInfo(value: PageInfoFragment): PageInfoDto {
        return PageInfoDto(
            value.hasPreviousPage,
            value.hasNextPage,
            value.startCursor,
            value.endCursor
        )
    }

    /**
     * Each role is reduced to its raw string value, and a contributor with no roles gets an empty
     * list. Kotlin picks among the mapContributor overloads by the fragment type of the argument.
     */
    private fun mapContributor(
        contributor: VideoContentFragment.Contributor
    ): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue }
        )
    }

    /**
     * Called only from mapToVideoDto for the full content fragment. For the same input it gives
     * the same ContributorDto as mapContributor.
     */
    private fun mapToContributorDto(
        contributor: VideoContentFragment.Contributor
    ): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue }
        )
    }

    /**
     * Overload for hero carousel contributors, which the hero mapToVideoDto reaches through
     * argument-type resolution.
     */
    private fun mapContributor(
        contributor: HeroCarouselVideoContentFragment.Contributor
    ): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue }
        )
    }

    /**
     * Copies the three rating fields unchanged, with no parsing or defaults; used on the entity
     * path.
     */
    private fun mapRating(value: VideoContentFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * DTO path counterpart; for the same input it returns the same RatingDto as mapRating.
     */
    private fun mapToRatingDto(value: VideoContentFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * A null window maps to null rather than to an entity with null dates, which keeps "no window"
     * apart from "window with missing dates". The dates are passed through as received.
     */
    private fun mapPublishWindow(value: VideoContentFragment.PublishWindow?): PublishWindowEntity? {
        value ?: return null
        return PublishWindowEntity(
            endDate = value.endDate,
            startDate = value.startDate
        )
    }

    /**
     * Follows the same null rule as mapPublishWindow, but produces the domain DTO.
     */
    private fun mapToPublishWindowDto(value: VideoContentFragment.PublishWindow?): PublishWindowDto? {
        value ?: return null
        return PublishWindowDto(
            endDate = value.endDate,
            startDate = value.startDate
        )
    }

    /**
     * A null fragment yields a default VideoEntity rather than null. The countdown defaults to 10
     * seconds.
     */
    fun mapVideo(
        data: VideoContentFragment?,
        postPlayCountdownTimeSeconds: Int = 10
    ): VideoEntity {
        return if (data != null) {
            VideoEntity(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                publishWindow = mapPublishWindow(data.publishWindow),
                videoContentStreamAvailability = mapVideoContentStreamAvailability(data.vodAvailability),
                contentUsage = ContentUsageDto(userDownloadable = data.contentUsage?.userDownloadable),
                ratings = data.ratings.map { mapRating(it) },
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map { mapContributor(it) },
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name.orEmpty() },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapImages(
                    data.imageAssets.map {
                        // Each image asset is unwrapped to its imageAssetFragment, so imageMapper
                        // receives one list in the original order.
                        it.fragments.imageAssetFragment
                    }
                ),
                genres = data.genres,
                videoType = mapVideoType(data.videoType.rawValue),
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = mapVideoTypeData(data.videoTypeData),
                badges = mapBadges(data.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapAnalytics(data.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
                contentVertical = mapContentVertical(data.contentVertical),
                postPlayCountdownTimeSeconds = postPlayCountdownTimeSeconds
            )
        } else {
            VideoEntity()
        }
    }

    /**
     * DTO path for the full content fragment. It uses the DTO sub-mappers and does not pass
     * contentVertical, so that field keeps the VideoDto default.
     */
    fun mapToVideoDto(
        data: VideoContentFragment?,
        postPlayCountdownTimeSeconds: Int = 10
    ): VideoDto {
        return if (data != null) {
            // Type-specific data goes through mapToVideoTypeDataDto. All four slots are filled,
            // and the ones that do not apply hold empty DTOs.
            VideoDto(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                publishWindow = mapToPublishWindowDto(data.publishWindow),
                videoContentStreamAvailability = mapToVideoContentStreamAvailabilityDto(data.vodAvailability),
                contentUsage = ContentUsageDto(userDownloadable = data.contentUsage?.userDownloadable),
                ratings = data.ratings.map { mapToRatingDto(it) },
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map { mapToContributorDto(it) },
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name.orEmpty() },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapToImageDtos(
                    data.imageAssets.map {
                        it.fragments.imageAssetFragment
                    }
                ),
                genres = data.genres,
                videoType = mapVideoType(data.videoType.rawValue),
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = mapToVideoTypeDataDto(data.videoTypeData),
                badges = mapBadges(data.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsDto(data.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
                postPlayCountdownTimeSeconds = postPlayCountdownTimeSeconds
            )
        } else {
            // As on the entity path, a null fragment yields a default VideoDto and never null.
            VideoDto()
        }
    }

    /**
     * Hero carousel overload. No videoTypeData argument is passed, so that field keeps the
     * VideoDto default. Analytics are mapped with mapToAnalyticsMetadataDto instead of
     * mapToAnalyticsDto.
     */
    fun mapToVideoDto(
        data: HeroCarouselVideoContentFragment?,
        postPlayCountdownTimeSeconds: Int = 10
    ): VideoDto {
        return if (data != null) {
            VideoDto(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                publishWindow = mapToPublishWindowDto(data.publishWindow),
                videoContentStreamAvailability = mapToVideoContentStreamAvailabilityDto(data.vodAvailability),
                contentUsage = ContentUsageDto(userDownloadable = data.contentUsage?.userDownloadable),
                ratings = data.ratings.map { mapToRatingDto(it) },
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map { mapContributor(it) },
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name.orEmpty() },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapToImageDtos(
                    data.imageAssets.map {
                        it.fragments.imageAssetFragment
                    }
                ),
                genres = data.genres,
                videoType = mapVideoType(data.videoType.rawValue),
                withinPublishWindow = data.withinPublishWindow,
                badges = mapBadges(data.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsMetadataDto(data.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
                postPlayCountdownTimeSeconds = postPlayCountdownTimeSeconds
            )
        } else {
            VideoDto()
        }
    }

    /**
     * All four variants are mapped on every call, whatever the video type. Each sub-mapper accepts
     * null and still returns an object. For a movie whose series, episode and extra fragments are
     * null, those slots therefore hold objects with empty or zero fields, and only the movie slot
     * carries playback data.
     */
    private fun mapVideoTypeData(videoTypeData: VideoContentFragment.VideoTypeData): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            asVideoTypeSeriesData = mapSeriesDataType(videoTypeData.asVideoTypeSeriesData),
            asVideoTypeEpisodeData = mapEpisodeDataType(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeMovieData = mapMovieDataType(videoTypeData.asVideoTypeMovieData),
            asVideoTypeExtraData = mapExtraDataType(videoTypeData.asVideoTypeExtraData)
        )
    }

    /**
     * DTO counterpart with the same rule: all four slots are always non-null.
     */
    private fun mapToVideoTypeDataDto(videoTypeData: VideoContentFragment.VideoTypeData): VideoTypeDataDto {
        return VideoTypeDataDto(
            asVideoTypeSeriesData = mapSeriesDataTypeToDto(videoTypeData.asVideoTypeSeriesData),
            asVideoTypeEpisodeData = mapEpisodeDataTypeToDto(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeMovieData = mapMovieDataTypeToDto(videoTypeData.asVideoTypeMovieData),
            asVideoTypeExtraData = mapExtraDataTypeToDto(videoTypeData.asVideoTypeExtraData)
        )
    }

    /**
     * Season episode details overload. It fills only the episode slot, through videoAssetMapper,
     * and leaves the other three null. mapVideo calls it only when the video type is EPISODE.
     */
    private fun mapVideoTypeData(videoTypeData: SeasonEpisodeDetailsFragment.VideoTypeData): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            asVideoTypeSeriesData = null,
            asVideoTypeEpisodeData = videoAssetMapper.mapEpisodeDataType(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeMovieData = null,
            asVideoTypeExtraData = null
        )
    }

    private fun mapMovieDataType(
        value: VideoContentFragment.AsVideoTypeMovieData?
    ): VideoTypeMovieEntity {
        // The safe-call chain yields null if any link is missing: fragment, movie fragment,
        // playback data or playback fragment. Nothing is passed to videoAssetMapper in that case.
        val playbackData =
            value?.fragments?.videoTypeMovieFragment?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapPlaybackData(it)
            }
        // A movie entity is always returned, even with null playback data.
        return VideoTypeMovieEntity(
            playbackData = playbackData
        )
    }

    private fun mapMovieDataTypeToDto(
        value: VideoContentFragment.AsVideoTypeMovieData?
    ): VideoTypeMovieDto {
        // Uses the same null chain as mapMovieDataType but calls the DTO playback mapper.
        val playbackData =
            value?.fragments?.videoTypeMovieFragment?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapToPlaybackDataDto(it)
            }
        return VideoTypeMovieDto(
            playbackData = playbackData
        )
    }

    private fun mapExtraDataType(
        value: VideoContentFragment.AsVideoTypeExtraData?
    ): VideoTypeExtraEntity {
        // Playback is resolved with the same safe-call chain as the movie case.
        val playbackData =
            value?.fragments?.videoTypeExtraFragment?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapPlaybackData(it)
            }
        // A missing extra type becomes "" instead of null, and missing parents become an empty
        // list. Each parent keeps its id and title as received.
        return VideoTypeExtraEntity(
            extraType = value?.fragments?.videoTypeExtraFragment?.extraType?.rawValue.orEmpty(),
            playbackData = playbackData,
            parents = value?.fragments?.videoTypeExtraFragment?.parents?.map {
                ParentEntity(
                    id = it.id,
                    title = it.title
                )
            } ?: emptyList(),
        )
    }

    private fun mapExtraDataTypeToDto(
        value: VideoContentFragment.AsVideoTypeExtraData?
    ): VideoTypeExtraDto {
        // DTO counterpart of mapExtraDataType.
        val playbackData =
            value?.fragments?.videoTypeExtraFragment?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapToPlaybackDataDto(it)
            }
        return VideoTypeExtraDto(
            extraType = value?.fragments?.videoTypeExtraFragment?.extraType?.rawValue.orEmpty(),
            playbackData = playbackData,
            parents = value?.fragments?.videoTypeExtraFragment?.parents?.map {
                // Unlike the entity version, a null parent title becomes "" here.
                ParentDto(
                    id = it.id,
                    title = it.title.orEmpty()
                )
            } ?: emptyList(),
        )
    }

    /**
     * Constructor arguments are positional up to playbackData. The episode type comes from the raw
     * value, and null is passed to fromValue when absent. The episode number falls back to 0, and
     * the third slot is always null. A missing episode fragment gives number 0 with null playback,
     * short code and series fields.
     */
    private fun mapEpisodeDataType(frag: VideoContentFragment.AsVideoTypeEpisodeData?): VideoTypeEpisodeEntity {
        val value = frag?.fragments?.videoTypeEpisodeFragment
        return VideoTypeEpisodeEntity(
            EpisodeType.fromValue(value?.episodeType?.rawValue),
            value?.episodeNumber ?: 0,
            null,
            playbackData = value?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapPlaybackData(it)
            },
            shortCode = value?.shortCode,
            seriesId = value?.series?.id,
            seriesTitle = value?.series?.title
        )
    }

    /**
     * DTO counterpart with the same defaults: number 0, null third slot, null playback when the
     * chain breaks.
     */
    private fun mapEpisodeDataTypeToDto(frag: VideoContentFragment.AsVideoTypeEpisodeData?): VideoTypeEpisodeDto {
        val value = frag?.fragments?.videoTypeEpisodeFragment
        return VideoTypeEpisodeDto(
            EpisodeType.fromValue(value?.episodeType?.rawValue),
            value?.episodeNumber ?: 0,
            null,
            playbackData = value?.playbackData?.fragments?.playbackDataVideoFragment?.let {
                videoAssetMapper.mapToPlaybackDataDto(it)
            },
            shortCode = value?.shortCode,
            seriesId = value?.series?.id,
            seriesTitle = value?.series?.title
        )
    }

    /**
     * The first positional slot is always null here. Counts default to 0 and hasReverseOrder to
     * false when the series fragment is missing, and the sub-type comes from the raw value or from
     * null.
     */
    private fun mapSeriesDataType(data: VideoContentFragment.AsVideoTypeSeriesData?): VideoTypeSeriesEntity {
        val value = data?.fragments?.videoTypeSeriesFragment
        val seasons = value?.seasonsConnection?.edges
        return VideoTypeSeriesEntity(
            null,
            seasons = mapSeasons(seasons),
            seasonsCount = value?.seasonsCount ?: 0,
            seriesSubType = SeriesTypeDto.fromValue(value?.seriesSubType?.rawValue),
            episodesCount = value?.episodesCount ?: 0,
            hasReverseOrder = value?.hasReverseOrder ?: false
        )
    }

    /**
     * Same defaults as mapSeriesDataType, except the first slot gets an empty VideoDto() instead
     * of null.
     */
    private fun mapSeriesDataTypeToDto(data: VideoContentFragment.AsVideoTypeSeriesData?): VideoTypeSeriesDto {
        val value = data?.fragments?.videoTypeSeriesFragment
        val seasons = value?.seasonsConnection?.edges
        return VideoTypeSeriesDto(
            VideoDto(),
            seasons = mapSeasonsToDto(seasons),
            seasonsCount = value?.seasonsCount ?: 0,
            seriesSubType = SeriesTypeDto.fromValue(value?.seriesSubType?.rawValue),
            episodesCount = value?.episodesCount ?: 0,
            hasReverseOrder = value?.hasReverseOrder ?: false
        )
    }

    /**
     * Returns an empty list when the edges are null.
     */
    private fun mapSeasons(seasons: List<VideoTypeSeriesFragment.Edge>?): List<SeasonEntity> {
        val ret = mutableListOf<SeasonEntity>()
        seasons?.forEach { season ->

            season.node?.fragments?.seasonContentFragment?.let {
                // When mapSeason returns null, return@forEach skips to the next edge without
                // adding anything. Edges with a null node or no season fragment are skipped too.
                // For example, three edges whose second season has an empty episode list give two
                // seasons, in their original order.
                ret.add(mapSeason(it) ?: return@forEach)
            }
        }
        return ret
    }

    /**
     * DTO counterpart of mapSeasons; its filtering and ordering rules are the same.
     */
    private fun mapSeasonsToDto(seasons: List<VideoTypeSeriesFragment.Edge>?): List<SeasonDto> {
        val ret = mutableListOf<SeasonDto>()
        seasons?.forEach { season ->

            season.node?.fragments?.seasonContentFragment?.let {
                // return@forEach skips a season that mapSeasonToDto rejected, acting as a
                // continue.
                ret.add(mapSeasonToDto(it) ?: return@forEach)
            }
        }
        return ret
    }

    // Seasons whose episode list is present but empty are skipped
    private fun mapSeason(node: SeasonContentFragment?): SeasonEntity? {
        node ?: return null
        val episodesConnection = node.episodesConnection
        // The "== true" check means only a list that is present and empty is rejected. A null
        // connection or null edges list still produces a season, with null page info and null
        // total count.
        return if (episodesConnection?.edges?.isEmpty() == true) {
            null
        } else {
            // The fourth positional slot is null. Episodes themselves are not mapped here, only
            // paging info and the total count, for later paging.
            SeasonEntity(
                id = node.id,
                title = node.title,
                yearReleased = node.yearReleased,
                null,
                pageInfoDto = episodesConnection?.pageInfo?.fragments?.pageInfoFragment?.let { mapPageInfo(it) },
                totalCount = episodesConnection?.totalCount
            )
        }
    }

    private fun mapSeasonToDto(node: SeasonContentFragment?): SeasonDto? {
        node ?: return null
        val episodesConnection = node.episodesConnection
        // Same rejection rule as mapSeason: only a present but empty edges list gives null.
        return if (episodesConnection?.edges?.isEmpty() == true) {
            null
        } else {
            // Gets the same positional null and the same paging fields as the entity version.
            SeasonDto(
                id = node.id,
                title = node.title,
                yearReleased = node.yearReleased,
                null,
                pageInfoDto = episodesConnection?.pageInfo?.fragments?.pageInfoFragment?.let { mapPageInfo(it) },
                totalCount = episodesConnection?.totalCount
            )
        }
    }

    /**
     * Shared by all three video mappers; the raw string value is resolved through
     * VideoType.fromValue.
     */
    private fun mapVideoType(videoType: String): VideoType {
        return VideoType.fromValue(videoType)
    }

    private fun mapVideoContentStreamAvailability(
        streamAvailability: VideoContentFragment.VodAvailability
    ): VideoContentStreamAvailabilityDto {
        // isBlocked is copied, and reason is reduced to its name, or null when no reason is given.
        return VideoContentStreamAvailabilityDto(
            isBlocked = streamAvailability.isBlocked,
            reason = streamAvailability.reason?.name
        )
    }

    private fun mapToVideoContentStreamAvailabilityDto(
        streamAvailability: VideoContentFragment.VodAvailability
    ): VideoContentStreamAvailabilityDto {
        // Builds the same DTO as mapVideoContentStreamAvailability for the same input; used on the
        // DTO path.
        return VideoContentStreamAvailabilityDto(
            isBlocked = streamAvailability.isBlocked,
            reason = streamAvailability.reason?.name
        )
    }

    private fun mapToVideoContentStreamAvailabilityDto(
        streamAvailability: HeroCarouselVideoContentFragment.VodAvailability
    ): VideoContentStreamAvailabilityDto {
        // Hero carousel overload; it gives the same result shape as the other two.
        return VideoContentStreamAvailabilityDto(
            isBlocked = streamAvailability.isBlocked,
            reason = streamAvailability.reason?.name
        )
    }

    /**
     * Season episode details path. It passes no stream availability, content vertical or
     * countdown, so those keep the VideoEntity defaults, and a null fragment yields VideoEntity().
     */
    fun mapVideo(data: SeasonEpisodeDetailsFragment?): VideoEntity {
        return if (data != null) {
            // The type is resolved first because it decides whether videoTypeData is mapped at
            // all.
            val videoType = mapVideoType(data.videoType.rawValue)
            // Ratings go through the member function RatingDto below, which is chosen because each
            // element is a SeasonEpisodeDetailsFragment.Rating.
            VideoEntity(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                publishWindow = mapPublishWindow(data.publishWindow),
                contentUsage = ContentUsageDto(data.contentUsage?.userDownloadable),
                ratings = data.ratings.map { RatingDto(it) },
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map { mapContributor(it) },
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name.orEmpty() },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapImages(
                    data.imageAssets.map {
                        it.fragments.imageAssetFragment
                    }
                ),
                genres = data.genres,
                videoType = mapVideoType(data.videoType.rawValue),
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = if (videoType == VideoType.EPISODE) {
                    // Only EPISODE videos get type data, through the season episode details
                    // overload that fills just the episode slot.
                    mapVideoTypeData(data.videoTypeData)
                } else {
                    // Every other video type gets null type data here, unlike the full content
                    // path, which always fills all four slots.
                    null
                },
                badges = mapBadges(data.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapAnalytics(data.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment)
            )
        } else {
            VideoEntity()
        }
    }

    /**
     * Public overload for season episode details. A null window gives null, and the dates are
     * passed through unchanged.
     */
    fun mapPublishWindow(value: SeasonEpisodeDetailsFragment.PublishWindow?): PublishWindowEntity? {
        value ?: return null
        return PublishWindowEntity(
            endDate = value.endDate,
            startDate = value.startDate
        )
    }

    /**
     * Hero carousel overload of the DTO window mapper; it keeps the same null rule.
     */
    private fun mapToPublishWindowDto(value: HeroCarouselVideoContentFragment.PublishWindow?): PublishWindowDto? {
        value ?: return null
        return PublishWindowDto(
            endDate = value.endDate,
            startDate = value.startDate
        )
    }

    /**
     * This member function has the same name as the class. The named-argument call inside matches
     * the RatingDto constructor, not this function, so it does not recurse.
     */
    fun RatingDto(value: SeasonEpisodeDetailsFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Hero carousel rating overload, used by the hero mapToVideoDto; the fields are copied
     * unchanged.
     */
    fun mapToRatingDto(value: HeroCarouselVideoContentFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Public overload for season episode contributors, used by the season episode details
     * mapVideo.
     */
    fun mapContributor(
        contributor: SeasonEpisodeDetailsFragment.Contributor
    ): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue }
        )
    }

    private fun mapContentVertical(contentVertical: ContentVertical?): ContentVerticalEntity? {
        // A null vertical or a null raw value gives null without calling safeValueOf.
        return contentVertical?.rawValue?.let { ContentVerticalEntity.safeValueOf(it) }
    }

    fun mapBadges(badges: List<ContentBadge>): List<BadgeType> {
        // One badge per input item in the same order, so an empty list maps to an empty list.
        return badges.map { BadgeType.fromValue(it.rawValue) }
    }

    fun mapTextPart(textPartFragment: TextPartFragment): TextPart {
        // The fragment text is stored as the title, and a null link becomes "".
        return TextPart(
            title = textPartFragment.text,
            style = textPartFragment.styles.map {
                // Each style is looked up by its raw value through TextPartStyleDto.valueOf.
                TextPartStyleDto.valueOf(it.rawValue)
            },
            link = textPartFragment.link.orEmpty()
        )
    }

    fun mapToTextPartDto(textPartFragment: TextPartFragment): TextPartDto {
        // The DTO form carries only title and styles; the link is not mapped.
        return TextPartDto(
            title = textPartFragment.text,
            style = textPartFragment.styles.map {
                TextPartStyleDto.valueOf(it.rawValue)
            }
        )
    }

}
