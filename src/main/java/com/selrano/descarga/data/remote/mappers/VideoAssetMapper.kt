/*
 * Turns the several response fragment shapes that describe a video into either VideoEntity or
 * VideoDto graphs. Each fragment type has its own public entry points, backed by small private
 * overloads for ratings, contributors, publish windows and type-specific data. Kotlin overload
 * resolution picks each helper from the nested type of a list element or field, so every fragment
 * class needs its own overload even where the bodies match. Images go through the held
 * ImageResponseMapper, and analytics and playback tracking metadata go through the held
 * TrackingMetadataHelper instances. The mapper stores nothing between calls beyond those three
 * helper fields, so its methods can be called in any order.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.entities.ParentEntity
import com.selrano.descarga.data.entities.StreamEntity
import com.selrano.descarga.data.entities.series.PublishWindowEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.PlaybackDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeEpisodeEntity
import com.selrano.descarga.data.entities.video.VideoTypeExtraEntity
import com.selrano.descarga.data.entities.video.VideoTypeMovieEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.data.fragment.EpgSeriesContentFragment
import com.selrano.descarga.data.fragment.EpgSeriesContentSmallFragment
import com.selrano.descarga.data.fragment.EpgVideoAssetBasicFragment
import com.selrano.descarga.data.fragment.EpgVideoAssetFragment
import com.selrano.descarga.data.fragment.PlaybackDataVideoFragment
import com.selrano.descarga.data.fragment.SeasonEpisodeDetailsFragment
import com.selrano.descarga.data.fragment.VideoAssetFragment
import com.selrano.descarga.data.fragment.VideoBasicFragment
import com.selrano.descarga.data.fragment.VideoCarouselSmallFragment
import com.selrano.descarga.data.fragment.VideoStreamFragment
import com.selrano.descarga.data.fragment.VideoTypeEpisodeFragment
import com.selrano.descarga.data.fragment.VideoTypeExtraFragment
import com.selrano.descarga.data.fragment.VideoTypeMovieFragment
import com.selrano.descarga.data.fragment.VideoTypeSeriesSmallFragment
import com.selrano.descarga.data.type.ContentBadge
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.EpisodeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.PublishWindowDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ParentDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.StreamDto
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeEpisodeDto
import com.selrano.descarga.domain.dtos.video.VideoTypeExtraDto
import com.selrano.descarga.domain.dtos.video.VideoTypeMovieDto
import com.selrano.descarga.domain.dtos.video.VideoTypeSeriesDto

/**
 * Every public mapper takes a nullable fragment. Those for VideoAssetFragment,
 * EpgVideoAssetFragment, EpgVideoAssetBasicFragment and VideoBasicFragment return null for null
 * input. The season, EPG series and carousel variants instead return a default-constructed
 * VideoEntity or VideoDto, so their callers never receive null.
 */
class VideoAssetMapper {
    /**
     * Used by every method that fills imageAssets. The EPG asset mappers and the small EPG series
     * mapper skip it and set an empty list instead.
     */
    private val imageMapper = ImageResponseMapper()
    /**
     * Used only for page analytics metadata: mapAnalytics on the entity path and mapToAnalyticsDto
     * on the DTO path.
     */
    private val trackingMetatadaHelper = TrackingMetadataHelper()
    /**
     * A second TrackingMetadataHelper instance, used only for playback tracking metadata inside
     * mapPlaybackData and mapToPlaybackDataDto.
     */
    private val metatadaHelper = TrackingMetadataHelper()

    /**
     * Richest entity mapper for the full asset fragment: it fills type-specific data for all four
     * video kinds and the detail page analytics. Contributors, publish window, language and the
     * other fields it does not name keep the VideoEntity defaults.
     */
    fun mapVideo(value: VideoAssetFragment?): VideoEntity? {
        return if (value == null) null else {
            // Availability is rebuilt from isBlocked and the reason's name. A missing reason gives
            // a null reason string rather than failing.
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoEntity(
                id = value.id,
                title = value.title,
                description = value.description,
                dateReleased = value.dateReleased,
                copyrightYear = value.copyrightYear,
                videoContentStreamAvailability = availability,
                ratings = value.ratings.map(::mapRating),
                copyrightOwners = value.copyrightOwners.map { it.name ?: "" },
                keywords = value.keywords,
                imageAssets = imageMapper.mapImages(value.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = value.genres,
                videoType = mapVideoType(value.videoType.rawValue),
                videoTypeData = mapVideoTypeData(value.videoTypeData),
                badges = mapBadges(value.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapAnalytics(value.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
            )
        }
    }

    /**
     * Sets the same fields as mapVideo for this fragment but builds the DTO graph. Ratings,
     * images, type data and analytics go through the mapTo...Dto counterparts, while video type
     * and badges share the helpers the entity path uses.
     */
    fun mapToVideoDto(value: VideoAssetFragment?): VideoDto? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoDto(
                id = value.id,
                title = value.title,
                description = value.description,
                dateReleased = value.dateReleased,
                copyrightYear = value.copyrightYear,
                videoContentStreamAvailability = availability,
                ratings = value.ratings.map(::mapToRatingDto),
                copyrightOwners = value.copyrightOwners.map { it.name ?: "" },
                keywords = value.keywords,
                imageAssets = imageMapper.mapToImageDtos(value.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = value.genres,
                videoType = mapVideoType(value.videoType.rawValue),
                videoTypeData = mapToVideoTypeDataDto(value.videoTypeData),
                badges = mapBadges(value.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapToAnalyticsDto(value.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment),
            )
        }
    }

    /**
     * Maps the asset exactly as mapVideo does, then forces videoType to EXTRA whatever type the
     * fragment reports. videoTypeData is kept as mapped from the fragment, and null input stays
     * null.
     */
    fun mapTrailer(value: VideoAssetFragment?): VideoEntity? {
        return mapVideo(value)?.copy(videoType = VideoType.EXTRA)
    }

    fun mapVideoToDto(value: EpgVideoAssetFragment?): VideoDto? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoDto(
                id = value.id,
                title = value.title,
                description = value.description,
                ratings = value.ratings.map(::mapToRatingDto),
                videoContentStreamAvailability = availability,
                imageAssets = emptyList(),
                videoType = mapVideoType(value.videoType.rawValue),
                copyrightYear = value.copyrightYear,
                genres = value.genres
            )
        }
    }

    /**
     * Entity twin of mapVideoToDto for the EPG asset fragment, with the same fields set and the
     * same empty image list. Its ratings go through mapRating(EpgVideoAssetFragment.Rating), which
     * yields the same RatingDto as mapToRatingDto.
     */
    fun mapVideo(value: EpgVideoAssetFragment?): VideoEntity? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoEntity(
                id = value.id,
                title = value.title,
                description = value.description,
                ratings = value.ratings.map(::mapRating),
                videoContentStreamAvailability = availability,
                imageAssets = emptyList(),
                videoType = mapVideoType(value.videoType.rawValue),
                copyrightYear = value.copyrightYear,
                genres = value.genres,
            )
        }
    }

    fun mapVideo(value: EpgVideoAssetBasicFragment?): VideoDto? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoDto(
                id = value.id,
                title = value.title,
                description = value.description,
                dateReleased = value.dateReleased,
                copyrightYear = value.copyrightYear,
                videoContentStreamAvailability = availability,
                ratings = value.ratings.map(::mapRating),
                copyrightOwners = value.copyrightOwners.map { it.name ?: "" },
                keywords = value.keywords,
                imageAssets = emptyList(),
                genres = value.genres,
                videoType = mapVideoType(value.videoType.rawValue),
                badges = mapBadges(value.badges)
            )
        }
    }

    /**
     * Maps a season episode into an entity with the widest field set in this class, including
     * publish window, contributors, content usage, supplier and analytics. A null fragment gives
     * an all-default VideoEntity rather than null.
     */
    fun mapVideo(data: SeasonEpisodeDetailsFragment?): VideoEntity {
        return if (data == null) VideoEntity() else {
            // The type is computed once because it both fills videoType and decides whether
            // videoTypeData is mapped below. For any type other than EPISODE, videoTypeData is
            // null even when the fragment carries type data.
            val type = mapVideoType(data.videoType.rawValue)
            // contentUsage is always a ContentUsageDto object. When the fragment has no
            // contentUsage, only its userDownloadable is null, not the whole field. supplier
            // becomes the supplier's name, or null when there is no supplier.
            VideoEntity(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                contentUsage = ContentUsageDto(data.contentUsage?.userDownloadable),
                publishWindow = mapPublishWindow(data.publishWindow),
                ratings = data.ratings.map(::mapRating),
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map(::mapContributor),
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name ?: "" },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapImages(data.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = data.genres,
                videoType = type,
                videoContentStreamAvailability = with(data.vodAvailability) {
                    VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
                },
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = if (type == VideoType.EPISODE) mapVideoTypeData(data.videoTypeData) else null,
                badges = mapBadges(data.badges),
                pageAnalyticsMetadata = trackingMetatadaHelper.mapAnalytics(data.detailPageAnalyticsMetadata.fragments.analyticsTrackingMetadataFragment)
            )
        }
    }

    /**
     * Same mapping as the season-episode overload, applied to the EPG series content fragment,
     * except that no page analytics metadata is set. Null input yields a default VideoEntity.
     */
    fun mapVideo(data: EpgSeriesContentFragment?): VideoEntity {
        return if (data == null) VideoEntity() else {
            // Example: a fragment whose raw type maps to VideoType.EPISODE gets its episode data
            // from epgVideoTypeEpisodeSmallFragment, while any other type leaves videoTypeData
            // null.
            val type = mapVideoType(data.videoType.rawValue)
            VideoEntity(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                contentUsage = ContentUsageDto(data.contentUsage?.userDownloadable),
                publishWindow = mapPublishWindow(data.publishWindow),
                ratings = data.ratings.map(::mapRating),
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map(::mapContributor),
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name ?: "" },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapImages(data.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = data.genres,
                videoType = type,
                videoContentStreamAvailability = with(data.vodAvailability) {
                    VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
                },
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = if (type == VideoType.EPISODE) mapVideoTypeData(data.videoTypeData) else null,
                badges = mapBadges(data.badges)
            )
        }
    }

    /**
     * Small EPG series variant: it maps like the full one, but imageAssets is always empty and
     * episode data comes from the basic episode fragment.
     */
    fun mapVideo(data: EpgSeriesContentSmallFragment?): VideoEntity {
        return if (data == null) VideoEntity() else {
            val type = mapVideoType(data.videoType.rawValue)
            VideoEntity(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                contentUsage = ContentUsageDto(data.contentUsage?.userDownloadable),
                publishWindow = mapPublishWindow(data.publishWindow),
                ratings = data.ratings.map(::mapRating),
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                contributors = data.contributors.map(::mapContributor),
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name ?: "" },
                supplier = data.supplier?.name,
                imageAssets = emptyList(),
                genres = data.genres,
                videoType = type,
                videoContentStreamAvailability = with(data.vodAvailability) {
                    VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
                },
                withinPublishWindow = data.withinPublishWindow,
                videoTypeData = if (type == VideoType.EPISODE) mapVideoTypeData(data.videoTypeData) else null,
                badges = mapBadges(data.badges)
            )
        }
    }

    /**
     * Returns a VideoDto for a carousel item, or a default VideoDto for null input. Contributors
     * and analytics are not mapped, and videoTypeData is always null, so carousel items carry no
     * playback data.
     */
    fun mapVideo(data: VideoCarouselSmallFragment?): VideoDto {
        return if (data == null) VideoDto() else {
            val type = mapVideoType(data.videoType.rawValue)
            // publishWindow goes through mapToPublishWindow to get a PublishWindowDto. Images go
            // to mapSmallFragImages on the raw imageAssets list, not on the unwrapped
            // imageAssetFragment list the other paths pass.
            VideoDto(
                id = data.id,
                title = data.title,
                description = data.description,
                dateModified = data.dateModified,
                dateReleased = data.dateReleased,
                copyrightYear = data.copyrightYear,
                contentUsage = ContentUsageDto(data.contentUsage?.userDownloadable),
                publishWindow = mapToPublishWindow(data.publishWindow),
                ratings = data.ratings.map(::mapRating),
                language = data.language,
                headline = data.headline,
                keywords = data.keywords,
                copyrightNotice = data.copyrightNotice,
                copyrightOwners = data.copyrightOwners.map { it.name ?: "" },
                supplier = data.supplier?.name,
                imageAssets = imageMapper.mapSmallFragImages(data.imageAssets),
                genres = data.genres,
                videoType = type,
                videoContentStreamAvailability = with(data.vodAvailability) {
                    VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
                },
                videoTypeData = null,
                badges = mapBadges(data.badges)
            )
        }
    }

    /**
     * The single point where raw type strings become VideoType. Every mapper sends its fragment's
     * videoType.rawValue through here, so how unknown strings are parsed is decided by
     * VideoType.fromValue.
     */
    private fun mapVideoType(videoType: String): VideoType {
        return VideoType.fromValue(videoType)
    }

    /**
     * A null window stays null; otherwise the start and end dates are copied unchanged.
     */
    private fun mapPublishWindow(value: SeasonEpisodeDetailsFragment.PublishWindow?): PublishWindowEntity? {
        return if (value == null) null else {
            PublishWindowEntity(
                endDate = value.endDate,
                startDate = value.startDate
            )
        }
    }

    /**
     * Copies the three rating fields one to one. Every rating overload in this class returns
     * RatingDto, the type that both the entity and the DTO graphs hold.
     */
    private fun mapRating(value: SeasonEpisodeDetailsFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Roles are kept by their raw values, so each role is stored as the string the response sent.
     */
    private fun mapContributor(contributor: SeasonEpisodeDetailsFragment.Contributor): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue },
        )
    }

    /**
     * Fills only the episode slot; the series, movie and extra slots are always null. Its only
     * caller runs it just when the type is EPISODE.
     */
    private fun mapVideoTypeData(videoTypeData: SeasonEpisodeDetailsFragment.VideoTypeData): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            asVideoTypeEpisodeData = mapEpisodeDataType(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeSeriesData = null,
            asVideoTypeMovieData = null,
            asVideoTypeExtraData = null
        )
    }

    /**
     * Builds episode data from the nested season-episode fragment, turning a missing episode
     * number into 0. When the data or its nested fragment is absent, it returns a fallback built
     * from EpisodeType.fromValue(null), number 0 and five nulls, so the result is never null.
     */
    fun mapEpisodeDataType(frag: SeasonEpisodeDetailsFragment.AsVideoTypeEpisodeData?): VideoTypeEpisodeEntity {
        // Each ?. step lets any missing level fall through to the fallback after the ?: operator.
        return frag?.fragments?.seasonEpisodeVideoTypeEpisodeFragment?.let {
            VideoTypeEpisodeEntity(
                episodeType = EpisodeType.fromValue(it.episodeType?.rawValue),
                episodeNumber = it.episodeNumber ?: 0,
                playbackData = mapPlaybackData(it.playbackData?.fragments?.playbackDataVideoFragment),
                shortCode = it.shortCode,
                seasonId = it.season?.id,
                seriesId = it.series?.id,
                seriesTitle = it.series?.title
            )
        } ?: VideoTypeEpisodeEntity(EpisodeType.fromValue(null), 0, null, null, null, null, null)
    }

    /**
     * Null input gives null. Stream metadata is always an object, possibly with every field null,
     * whereas stream is null when the response has no stream fragment.
     */
    fun mapPlaybackData(value: PlaybackDataVideoFragment?): PlaybackDataEntity? {
        return if (value == null) null else {
            PlaybackDataEntity(
                streamMetadata = mapStreamMetatada(value.streamMetadata),
                trackingMetadata = metatadaHelper.mapTrackingMetadata(value.trackingMetadata),
                stream = mapStream(value.stream?.fragments?.videoStreamFragment),
                // A video on demand has no media status here and no live schedule or stream id.
                profileMediaStatus = null,
                scheduledStartTime = null,
                scheduledEndTime = null,
                kickoffDate = null,
                streamId = null
            )
        }
    }

    /**
     * DTO counterpart of mapPlaybackData with the same rules, including the five live-only fields
     * set to null. It calls the DTO variants of the stream, metadata and tracking mappers.
     */
    fun mapToPlaybackDataDto(value: PlaybackDataVideoFragment?): PlaybackDataDto? {
        return if (value == null) null else {
            PlaybackDataDto(
                streamMetadata = mapToStreamMetatadaDto(value.streamMetadata),
                trackingMetadata = metatadaHelper.mapToTrackingMetadataDto(value.trackingMetadata),
                stream = mapToStreamDto(value.stream?.fragments?.videoStreamFragment),
                profileMediaStatus = null,
                scheduledStartTime = null,
                scheduledEndTime = null,
                kickoffDate = null,
                streamId = null,
            )
        }
    }

    /**
     * Never returns null: a null input yields a StreamMetadataDto whose six fields are all null.
     * Callers can therefore read duration or the intro positions without checking the container
     * for null.
     */
    private fun mapStreamMetatada(metadata: PlaybackDataVideoFragment.StreamMetadata?): StreamMetadataDto =
        StreamMetadataDto(
            duration = metadata?.duration,
            introStartPosition = metadata?.introStartPosition,
            introEndPosition = metadata?.introEndPosition,
            outroStartPosition = metadata?.outroStartPosition,
            outroSkippable = metadata?.outroSkippable,
            introSkippable = metadata?.introSkippable
        )

    /**
     * Produces the same StreamMetadataDto as mapStreamMetatada; the DTO path calls this one.
     */
    private fun mapToStreamMetatadaDto(metadata: PlaybackDataVideoFragment.StreamMetadata?): StreamMetadataDto =
        StreamMetadataDto(
            duration = metadata?.duration,
            introStartPosition = metadata?.introStartPosition,
            introEndPosition = metadata?.introEndPosition,
            outroStartPosition = metadata?.outroStartPosition,
            outroSkippable = metadata?.outroSkippable,
            introSkippable = metadata?.introSkippable
        )

    /**
     * Copies the EPG series window; null stays null.
     */
    private fun mapPublishWindow(value: EpgSeriesContentFragment.PublishWindow?): PublishWindowEntity? {
        return if (value == null) null else {
            PublishWindowEntity(
                endDate = value.endDate,
                startDate = value.startDate
            )
        }
    }

    /**
     * Gives the same result as the other publish window overloads, written with let: null input
     * skips the block and yields null.
     */
    private fun mapPublishWindow(value: EpgSeriesContentSmallFragment.PublishWindow?): PublishWindowEntity? {
        return value?.let {
            PublishWindowEntity(
                endDate = it.endDate,
                startDate = it.startDate
            )
        }
    }
    /**
     * Carousel-only variant that returns PublishWindowDto instead of PublishWindowEntity, matching
     * the type VideoDto's publishWindow takes.
     */
    private fun mapToPublishWindow(value: VideoCarouselSmallFragment.PublishWindow?): PublishWindowDto? {
        return value?.let {
            PublishWindowDto(
                endDate = it.endDate,
                startDate = it.startDate
            )
        }
    }

    /**
     * Used by mapVideoToDto; it gives the same RatingDto that mapRating gives for this fragment.
     */
    private fun mapToRatingDto(value: EpgVideoAssetFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Used by mapVideo(EpgVideoAssetFragment) on the entity path.
     */
    private fun mapRating(value: EpgVideoAssetFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Rating overloads for the two EPG series fragments; the series mappers reach them through the
     * element type of their ratings lists.
     */
    private fun mapRating(value: EpgSeriesContentFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    private fun mapRating(value: EpgSeriesContentSmallFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Contributor overloads for the EPG series fragments keep the name as given and the roles by
     * raw value.
     */
    private fun mapContributor(contributor: EpgSeriesContentFragment.Contributor): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue },
        )
    }

    private fun mapContributor(contributor: EpgSeriesContentSmallFragment.Contributor): ContributorDto {
        return ContributorDto(
            name = contributor.name,
            roles = contributor.roles.map { it.rawValue },
        )
    }

    /**
     * Same episode-only shape as the season overload, and likewise only reached when the type is
     * EPISODE.
     */
    private fun mapVideoTypeData(videoTypeData: EpgSeriesContentFragment.VideoTypeData): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            asVideoTypeEpisodeData = mapEpisodeDataType(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeSeriesData = null,
            asVideoTypeMovieData = null,
            asVideoTypeExtraData = null
        )
    }

    private fun mapVideoTypeData(videoTypeData: EpgSeriesContentSmallFragment.VideoTypeData): VideoTypeDataEntity {
        return VideoTypeDataEntity(
            asVideoTypeEpisodeData = mapEpisodeDataType(videoTypeData.asVideoTypeEpisodeData),
            asVideoTypeSeriesData = null,
            asVideoTypeMovieData = null,
            asVideoTypeExtraData = null
        )
    }

    /**
     * Reads the small EPG episode fragment. seasonId and playbackData are always null here, a
     * missing episode number becomes 0, and a missing fragment gives the same fallback entity as
     * the season overload.
     */
    private fun mapEpisodeDataType(frag: EpgSeriesContentFragment.AsVideoTypeEpisodeData?): VideoTypeEpisodeEntity {
        return frag?.fragments?.epgVideoTypeEpisodeSmallFragment?.let {
            VideoTypeEpisodeEntity(
                episodeType = EpisodeType.fromValue(it.episodeType?.rawValue),
                episodeNumber = it.episodeNumber ?: 0,
                seasonId = null,
                playbackData = null,
                shortCode = it.shortCode,
                seriesId = it.series?.id,
                seriesTitle = it.series?.title
            )
        } ?: VideoTypeEpisodeEntity(EpisodeType.fromValue(null), 0, null, null, null, null, null)
    }

    /**
     * Same as the full EPG overload, but it reads epgVideoTypeEpisodeBasicFragment.
     */
    private fun mapEpisodeDataType(frag: EpgSeriesContentSmallFragment.AsVideoTypeEpisodeData?): VideoTypeEpisodeEntity {
        return frag?.fragments?.epgVideoTypeEpisodeBasicFragment?.let {
            VideoTypeEpisodeEntity(
                episodeType = EpisodeType.fromValue(it.episodeType?.rawValue),
                episodeNumber = it.episodeNumber ?: 0,
                seasonId = null,
                playbackData = null,
                shortCode = it.shortCode,
                seriesId = it.series?.id,
                seriesTitle = it.series?.title
            )
        } ?: VideoTypeEpisodeEntity(EpisodeType.fromValue(null), 0, null, null, null, null, null)
    }

    /**
     * The entity and DTO paths of VideoAssetFragment each have their own rating overload, and both
     * produce identical RatingDto values.
     */
    private fun mapRating(value: VideoAssetFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    private fun mapToRatingDto(value: VideoAssetFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Used by mapVideo(EpgVideoAssetBasicFragment), whose result is a VideoDto.
     */
    private fun mapRating(value: EpgVideoAssetBasicFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Maps each of the four typed slots on its own. A slot is null when the response lacks that
     * typed part or its nested fragment, and null input gives null, which mapVideo stores as is.
     */
    private fun mapVideoTypeData(value: VideoAssetFragment.VideoTypeData?): VideoTypeDataEntity? {
        return if (value == null) null else {
            VideoTypeDataEntity(
                asVideoTypeSeriesData = mapAsVideoTypeSeriesData(value.asVideoTypeSeriesData?.fragments?.videoTypeSeriesSmallFragment),
                asVideoTypeEpisodeData = mapAsVideoTypeEpisodeData(value.asVideoTypeEpisodeData?.fragments?.videoTypeEpisodeFragment),
                asVideoTypeMovieData = mapAsVideoTypeMovieData(value.asVideoTypeMovieData?.fragments?.videoTypeMovieFragment),
                asVideoTypeExtraData = mapAsVideoTypeExtraData(value.asVideoTypeExtraData?.fragments?.videoTypeExtraFragment),
            )
        }
    }

    /**
     * DTO twin of mapVideoTypeData with the same slot rules; it calls the ...Dto helpers.
     */
    private fun mapToVideoTypeDataDto(value: VideoAssetFragment.VideoTypeData?): VideoTypeDataDto? {
        return if (value == null) null else {
            VideoTypeDataDto(
                asVideoTypeSeriesData = mapAsVideoTypeSeriesDataDto(value.asVideoTypeSeriesData?.fragments?.videoTypeSeriesSmallFragment),
                asVideoTypeEpisodeData = mapAsVideoTypeEpisodeDataDto(value.asVideoTypeEpisodeData?.fragments?.videoTypeEpisodeFragment),
                asVideoTypeMovieData = mapAsVideoTypeMovieDataDto(value.asVideoTypeMovieData?.fragments?.videoTypeMovieFragment),
                asVideoTypeExtraData = mapAsVideoTypeExtraDataDto(value.asVideoTypeExtraData?.fragments?.videoTypeExtraFragment),
            )
        }
    }

    /**
     * Copies only mcpId. A null fragment gives null, which mapToPlaybackDataDto passes on as a
     * null stream.
     */
    fun mapToStreamDto(value: VideoStreamFragment?): StreamDto? {
        return if (value == null) null else {
            StreamDto(
                mcpId = value.mcpId
            )
        }
    }

    /**
     * Entity counterpart of mapToStreamDto, also copying only mcpId.
     */
    fun mapStream(value: VideoStreamFragment?): StreamEntity? {
        return if (value == null) null else {
            StreamEntity(
                mcpId = value.mcpId
            )
        }
    }

    /**
     * Fills episode data from the full asset's episode fragment. episodeType and seasonId are
     * always null here, and episodeNumber is passed through without the 0 default the season
     * mappers apply.
     */
    private fun mapAsVideoTypeEpisodeData(value: VideoTypeEpisodeFragment?): VideoTypeEpisodeEntity? {
        return if (value == null) null else {
            VideoTypeEpisodeEntity(
                episodeType = null,
                episodeNumber = value.episodeNumber,
                seasonId = null,
                seriesId = value.series?.id,
                seriesTitle = value.series?.title,
                shortCode = value.shortCode,
                playbackData = mapPlaybackData(value.playbackData?.fragments?.playbackDataVideoFragment)
            )
        }
    }

    /**
     * DTO twin with the same nulls; it maps playback through mapToPlaybackDataDto.
     */
    private fun mapAsVideoTypeEpisodeDataDto(value: VideoTypeEpisodeFragment?): VideoTypeEpisodeDto? {
        return if (value == null) null else {
            VideoTypeEpisodeDto(
                episodeType = null,
                episodeNumber = value.episodeNumber,
                seasonId = null,
                seriesId = value.series?.id,
                seriesTitle = value.series?.title,
                shortCode = value.shortCode,
                playbackData = mapToPlaybackDataDto(value.playbackData?.fragments?.playbackDataVideoFragment)
            )
        }
    }

    /**
     * The seasons list is always empty; only the counts, the sub-type and the order flag come from
     * the small series fragment. The sub-type is parsed from its raw value with
     * SeriesTypeDto.fromValue.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesSmallFragment?): VideoTypeSeriesEntity? {
        return if (value == null) null else {
            VideoTypeSeriesEntity(
                seasons = emptyList(),
                seasonsCount = value.seasonsCount,
                episodesCount = value.episodesCount,
                seriesSubType = SeriesTypeDto.fromValue(value.seriesSubType.rawValue),
                hasReverseOrder = value.hasReverseOrder
            )
        }
    }

    /**
     * The seasons list is empty for the same reason as in the entity version. profileCurrentEpisode
     * is an all-default VideoDto, not the series' own video.
     */
    private fun mapAsVideoTypeSeriesDataDto(value: VideoTypeSeriesSmallFragment?): VideoTypeSeriesDto? {
        // A null fragment yields null, which leaves the series slot of the DTO type data empty.
        return if (value == null) null else {
            VideoTypeSeriesDto(
                seasons = emptyList(),
                seasonsCount = value.seasonsCount,
                episodesCount = value.episodesCount,
                seriesSubType = SeriesTypeDto.fromValue(value.seriesSubType.rawValue),
                hasReverseOrder = value.hasReverseOrder,
                profileCurrentEpisode = VideoDto()
            )
        }
    }

    /**
     * Movie data holds only playback data. A movie without a playback fragment gets an entity
     * whose playbackData is null.
     */
    private fun mapAsVideoTypeMovieData(value: VideoTypeMovieFragment?): VideoTypeMovieEntity? {
        return if (value == null) null else {
            VideoTypeMovieEntity(
                playbackData = mapPlaybackData(value.playbackData?.fragments?.playbackDataVideoFragment)
            )
        }
    }

    /**
     * DTO twin of the movie mapper, using mapToPlaybackDataDto.
     */
    private fun mapAsVideoTypeMovieDataDto(value: VideoTypeMovieFragment?): VideoTypeMovieDto? {
        return if (value == null) null else {
            VideoTypeMovieDto(
                playbackData = mapToPlaybackDataDto(value.playbackData?.fragments?.playbackDataVideoFragment)
            )
        }
    }

    /**
     * The extra type is kept as its raw value string. Parents keep their title as given, which may
     * be null here, unlike on the DTO path.
     */
    private fun mapAsVideoTypeExtraData(value: VideoTypeExtraFragment?): VideoTypeExtraEntity? {
        return if (value == null) null else {
            VideoTypeExtraEntity(
                extraType = value.extraType.rawValue,
                playbackData = mapPlaybackData(value.playbackData?.fragments?.playbackDataVideoFragment),
                parents = value.parents.map { ParentEntity(title = it.title, id = it.id) }
            )
        }
    }

    /**
     * A null parent title becomes an empty string, so a parent with title null and id "p1" becomes
     * ParentDto(title = "", id = "p1").
     */
    private fun mapAsVideoTypeExtraDataDto(value: VideoTypeExtraFragment?): VideoTypeExtraDto? {
        return if (value == null) null else {
            VideoTypeExtraDto(
                extraType = value.extraType.rawValue,
                playbackData = mapToPlaybackDataDto(value.playbackData?.fragments?.playbackDataVideoFragment),
                parents = value.parents.map { ParentDto(title = it.title ?: "", id = it.id) }
            )
        }
    }

    /**
     * Basic fragment mapping: like the full asset mapper but with no type data and no analytics,
     * which stay at the VideoEntity defaults.
     */
    fun mapVideo(value: VideoBasicFragment?): VideoEntity? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoEntity(
                id = value.id,
                title = value.title,
                description = value.description,
                dateReleased = value.dateReleased,
                copyrightYear = value.copyrightYear,
                videoContentStreamAvailability = availability,
                ratings = value.ratings.map(::mapRating),
                copyrightOwners = value.copyrightOwners.map { it.name ?: "" },
                keywords = value.keywords,
                imageAssets = imageMapper.mapImages(value.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = value.genres,
                videoType = mapVideoType(value.videoType.rawValue),
                badges = mapBadges(value.badges)
            )
        }
    }

    /**
     * DTO twin of mapVideo(VideoBasicFragment), using mapToRatingDto and mapToImageDtos.
     */
    fun mapToVideoDto(value: VideoBasicFragment?): VideoDto? {
        return if (value == null) null else {
            val availability = with(value.vodAvailability) {
                VideoContentStreamAvailabilityDto(isBlocked, reason?.name)
            }
            VideoDto(
                id = value.id,
                title = value.title,
                description = value.description,
                dateReleased = value.dateReleased,
                copyrightYear = value.copyrightYear,
                videoContentStreamAvailability = availability,
                ratings = value.ratings.map(::mapToRatingDto),
                copyrightOwners = value.copyrightOwners.map { it.name ?: "" },
                keywords = value.keywords,
                imageAssets = imageMapper.mapToImageDtos(value.imageAssets.map { it.fragments.imageAssetFragment }),
                genres = value.genres,
                videoType = mapVideoType(value.videoType.rawValue),
                badges = mapBadges(value.badges)
            )
        }
    }

    /**
     * Rating overloads for the basic and carousel fragments, picked by element type in their
     * mappers.
     */
    private fun mapRating(value: VideoBasicFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    private fun mapToRatingDto(value: VideoBasicFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    private fun mapRating(value: VideoCarouselSmallFragment.Rating): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = value.ratingSubValues,
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Converts badges one by one in input order, keeping duplicates; an empty list gives an empty
     * list. Each raw value goes through BadgeType.fromValue, so that method decides how an unknown
     * badge string is handled.
     */
    fun mapBadges(badges:List<ContentBadge>): List<BadgeType> {
        // apply returns the filled mutable list itself, which serves as the List<BadgeType>
        // result.
        return mutableListOf<BadgeType>().apply {
            for (badge in badges) {
                add(BadgeType.fromValue(badge.rawValue))
            }
        }
    }
}
