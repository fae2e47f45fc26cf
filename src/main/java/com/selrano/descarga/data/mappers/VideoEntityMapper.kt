/*
 * Converts video records between the stored entity model and the domain DTO model, in both
 * directions and field by field. The public entry points map and reverseMap copy the top-level
 * fields and pass nested parts to pairs of overloaded helpers, one for each direction, with Kotlin
 * choosing the overload by the static argument type. Video type data splits into series, episode,
 * movie and extra branches. Series reach seasons and episodes, which call back into mapVideo or
 * reverseMap, so conversion recurses as deep as the data nests. One TrackingEntityMapper instance
 * is held and reused for tracking metadata in both directions, and the class keeps no other state.
 */
package com.selrano.descarga.data.mappers

import com.selrano.descarga.data.entities.ParentEntity
import com.selrano.descarga.data.entities.StreamEntity
import com.selrano.descarga.data.entities.series.PublishWindowEntity
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.PlaybackDataEntity
import com.selrano.descarga.data.entities.video.ProfileMediaStatusEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeEpisodeEntity
import com.selrano.descarga.data.entities.video.VideoTypeExtraEntity
import com.selrano.descarga.data.entities.video.VideoTypeMovieEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.PublishWindowDto
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.ParentDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.dtos.video.StreamDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeEpisodeDto
import com.selrano.descarga.domain.dtos.video.VideoTypeExtraDto
import com.selrano.descarga.domain.dtos.video.VideoTypeMovieDto
import com.selrano.descarga.domain.dtos.video.VideoTypeSeriesDto
import com.selrano.descarga.domain.mapper.Mapper

class VideoEntityMapper : Mapper<VideoEntity, VideoDto> {

    /**
     * Created once per mapper and shared by both playback-data directions. It is called only when
     * tracking metadata is non-null.
     */
    private val trackingMapper = TrackingEntityMapper()

    /**
     * Entity-to-DTO entry point. It delegates to mapVideo, which also accepts null, so nested
     * episodes and similar videos follow the same path.
     */
    override fun map(value: VideoEntity): VideoDto {
        return mapVideo(value)
    }

    /**
     * Builds the entity from a non-null DTO. Similar videos recurse through this method. Badges
     * are copied into a new list by mapBadges, where null becomes an empty list. Content usage is
     * rebuilt from only its userDownloadable flag, so a null contentUsage still yields a
     * ContentUsageDto holding null.
     */
    override fun reverseMap(value: VideoDto): VideoEntity {
        // Most arguments are positional, so their order must match the constructor's parameter
        // order. If two parameters of the same type were swapped there, this would still compile
        // and move data into the wrong fields.
        return VideoEntity(
            value.id,
            value.title,
            value.description,
            value.dateModified,
            value.dateReleased,
            value.copyrightYear,
            mapPublishWindow(value.publishWindow),
            value.videoContentStreamAvailability,
            ContentUsageDto(value.contentUsage?.userDownloadable),
            value.ratings,
            value.language,
            value.headline,
            value.keywords,
            value.contributors,
            value.copyrightNotice,
            value.copyrightOwners,
            value.supplier,
            value.imageAssets,
            value.genres,
            value.videoType,
            value.withinPublishWindow,
            mapVideoTypeData(value.videoTypeData),
            reverseMapSimilarVideos(value.similarVideos),
            mapBadges(value.badges),
            value.ttl,
            value.pageAnalyticsMetadata,
            postPlayCountdownTimeSeconds = value.postPlayCountdownTimeSeconds
        )
    }

    /**
     * Public and null-tolerant, so callers with a nullable entity need no null check. Badges go to
     * the DTO as they are, without passing through mapBadges as they do in reverseMap.
     */
    fun mapVideo(data: VideoEntity?): VideoDto {
        return if (data != null) {
            VideoDto(
                data.id,
                data.title,
                data.description,
                data.dateModified,
                data.dateReleased,
                data.copyrightYear,
                mapPublishWindow(data.publishWindow),
                data.videoContentStreamAvailability,
                ContentUsageDto(data.contentUsage?.userDownloadable),
                data.ratings,
                data.language,
                data.headline,
                data.keywords,
                data.contributors,
                data.copyrightNotice,
                data.copyrightOwners,
                data.supplier,
                data.imageAssets,
                data.genres,
                data.videoType,
                data.withinPublishWindow,
                mapVideoTypeData(data.videoTypeData),
                mapSimilarVideos(data.similarVideos),
                data.badges,
                data.ttl,
                data.pageAnalyticsMetadata,
                postPlayCountdownTimeSeconds = data.postPlayCountdownTimeSeconds
            )
        } else {
            // A null entity yields a default-constructed VideoDto rather than null. A missing
            // series current episode or season episode therefore still appears as an empty video
            // object.
            VideoDto()
        }
    }

    /**
     * Each of the four branches is converted on its own, and a null branch stays null.
     */
    private fun mapVideoTypeData(value: VideoTypeDataEntity?): VideoTypeDataDto? {
        return if (value == null) {
            null
        } else {
            VideoTypeDataDto(
                mapAsVideoTypeSeriesData(value.asVideoTypeSeriesData),
                mapAsVideoTypeEpisodeData(value.asVideoTypeEpisodeData),
                mapAsVideoTypeMovieData(value.asVideoTypeMovieData),
                mapAsVideoTypeExtraData(value.asVideoTypeExtraData)
            )
        }
    }

    /**
     * Mirror of the overload above; the declared type of the argument decides which one runs.
     */
    private fun mapVideoTypeData(value: VideoTypeDataDto?): VideoTypeDataEntity? {
        return if (value == null) {
            null
        } else {
            VideoTypeDataEntity(
                mapAsVideoTypeSeriesData(value.asVideoTypeSeriesData),
                mapAsVideoTypeEpisodeData(value.asVideoTypeEpisodeData),
                mapAsVideoTypeMovieData(value.asVideoTypeMovieData),
                mapAsVideoTypeExtraData(value.asVideoTypeExtraData)
            )
        }
    }

    private fun mapAsVideoTypeMovieData(value: VideoTypeMovieEntity?): VideoTypeMovieDto? {
        return if (value == null) {
            null
        } else {
            VideoTypeMovieDto(
                mapPlaybackData(value.playbackData)
            )
        }
    }

    private fun mapAsVideoTypeMovieData(value: VideoTypeMovieDto?): VideoTypeMovieEntity? {
        return if (value == null) {
            null
        } else {
            VideoTypeMovieEntity(
                mapPlaybackData(value.playbackData)
            )
        }
    }

    /**
     * Null parent ids and titles become empty strings in the DTO. For example, ParentEntity(id =
     * null, title = "A") maps to ParentDto("", "A"). The reverse overload turns that into
     * ParentEntity("", "A"), so a round trip does not restore the null.
     */
    private fun mapAsVideoTypeExtraData(value: VideoTypeExtraEntity?): VideoTypeExtraDto? {
        return if (value == null) {
            null
        } else {
            VideoTypeExtraDto(
                value.extraType,
                mapPlaybackData(value.playbackData),
                value.parents.map { ParentDto(it.id ?: "", it.title ?: "") }
            )
        }
    }

    /**
     * Parents are copied unchanged, so empty strings produced by the forward direction stay empty
     * strings.
     */
    private fun mapAsVideoTypeExtraData(value: VideoTypeExtraDto?): VideoTypeExtraEntity? {
        return if (value == null) {
            null
        } else {
            VideoTypeExtraEntity(
                value.extraType,
                mapPlaybackData(value.playbackData),
                value.parents.map { ParentEntity(it.id, it.title) }
            )
        }
    }

    /**
     * Public, unlike its DTO-to-entity counterpart, so it can be called without converting a whole
     * video. The schedule fields, kickoff date and stream id are passed by name. The first four
     * arguments remain positional.
     */
    fun mapPlaybackData(value: PlaybackDataEntity?): PlaybackDataDto? {
        return if (value == null) {
            null
        } else {
            PlaybackDataDto(
                value.streamMetadata,
                mapStream(value.stream),
                mapProfileMediaStatus(value.profileMediaStatus),
                value.trackingMetadata?.let {
                    // Null tracking metadata stays null and never reaches trackingMapper.
                    trackingMapper.mapTrackingMetadata(it)
                },
                scheduledStartTime = value.scheduledStartTime,
                scheduledEndTime = value.scheduledEndTime,
                kickoffDate = value.kickoffDate,
                streamId = value.streamId
            )
        }
    }

    /**
     * Mirror of the public overload. The same trackingMapper instance handles tracking metadata in
     * this direction.
     */
    private fun mapPlaybackData(value: PlaybackDataDto?): PlaybackDataEntity? {
        return if (value == null) {
            null
        } else {
            PlaybackDataEntity(
                value.streamMetadata,
                mapStream(value.stream),
                mapProfileMediaStatus(value.profileMediaStatus),
                value.trackingMetadata?.let {
                    trackingMapper.mapTrackingMetadata(it)
                },
                scheduledStartTime = value.scheduledStartTime,
                scheduledEndTime = value.scheduledEndTime,
                kickoffDate = value.kickoffDate,
                streamId = value.streamId
            )
        }
    }

    /**
     * Both stream overloads are public and copy only the manifest link and the id, in that
     * positional order.
     */
    fun mapStream(value: StreamEntity?): StreamDto? {
        return if (value == null) {
            null
        } else {
            StreamDto(
                value.hlsManifestLink,
                value.mcpId
            )
        }
    }

    fun mapStream(value: StreamDto?): StreamEntity? {
        return if (value == null) {
            null
        } else {
            StreamEntity(
                value.hlsManifestLink,
                value.mcpId
            )
        }
    }

    /**
     * Copies the progress fields positionally without checking or recomputing them. A percentage
     * and a position that disagree pass through unchanged.
     */
    private fun mapProfileMediaStatus(value: ProfileMediaStatusEntity?): ProfileMediaStatusDto? {
        return if (value == null) {
            null
        } else {
            ProfileMediaStatusDto(
                value.percentComplete,
                value.completed,
                value.position
            )
        }
    }

    private fun mapProfileMediaStatus(value: ProfileMediaStatusDto?): ProfileMediaStatusEntity? {
        return if (value == null) {
            null
        } else {
            ProfileMediaStatusEntity(
                value.percentComplete,
                value.completed,
                value.position
            )
        }
    }

    /**
     * Only playback data is converted; the other episode fields are copied positionally. An
     * episode without playback data keeps null there.
     */
    private fun mapAsVideoTypeEpisodeData(value: VideoTypeEpisodeEntity?): VideoTypeEpisodeDto? {
        return if (value == null) {
            null
        } else {
            VideoTypeEpisodeDto(
                value.episodeType,
                value.episodeNumber,
                value.seasonId,
                value.seriesId,
                value.seriesTitle,
                mapPlaybackData(value.playbackData),
                value.shortCode
            )
        }
    }

    private fun mapAsVideoTypeEpisodeData(value: VideoTypeEpisodeDto?): VideoTypeEpisodeEntity? {
        return if (value == null) {
            null
        } else {
            VideoTypeEpisodeEntity(
                value.episodeType,
                value.episodeNumber,
                value.seasonId,
                value.seriesId,
                value.seriesTitle,
                mapPlaybackData(value.playbackData),
                value.shortCode
            )
        }
    }

    /**
     * A null current episode becomes an empty VideoDto through mapVideo, not null. mapNotNull
     * drops seasons that map to null, which happens only for null elements. A list [s1, null, s2]
     * would therefore yield two SeasonDto values, in the same order.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesEntity?): VideoTypeSeriesDto? {
        return if (value == null) {
            null
        } else {
            VideoTypeSeriesDto(
                mapVideo(value.profileCurrentEpisode),
                value.seasons.mapNotNull { mapSeasons(it) },
                value.seasonsCount,
                value.seriesSubType,
                value.episodesCount,
                value.hasReverseOrder
            )
        }
    }

    /**
     * The current episode goes through reverseMap, so it must be a non-null VideoDto. Seasons
     * follow the same null-dropping rule as the other direction.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesDto?): VideoTypeSeriesEntity? {
        return if (value == null) {
            null
        } else {
            VideoTypeSeriesEntity(
                reverseMap(value.profileCurrentEpisode),
                value.seasons.mapNotNull { mapSeasons(it) },
                value.seasonsCount,
                value.seriesSubType,
                value.episodesCount,
                value.hasReverseOrder
            )
        }
    }

    /**
     * A null episode list becomes an empty list, so the SeasonDto always receives a list. Each
     * episode recurses through mapVideo, which can reach series data again. pageInfoDto and
     * totalCount are passed by name, unchanged.
     */
    private fun mapSeasons(value: SeasonEntity?): SeasonDto? {
        return if (value == null) {
            null
        } else {
            SeasonDto(
                value.id,
                value.title,
                value.yearReleased,
                (value.episodes ?: emptyList()).map { mapVideo(it) },
                pageInfoDto = value.pageInfoDto,
                totalCount = value.totalCount
            )
        }
    }

    /**
     * Episodes recurse through reverseMap, and a null episode list becomes an empty list, as in
     * the other direction.
     */
    private fun mapSeasons(value: SeasonDto?): SeasonEntity? {
        return if (value == null) {
            null
        } else {
            SeasonEntity(
                value.id,
                value.title,
                value.yearReleased,
                (value.episodes ?: emptyList()).map { reverseMap(it) },
                pageInfoDto = value.pageInfoDto,
                totalCount = value.totalCount
            )
        }
    }

    /**
     * Null becomes an empty list. Otherwise count and order are kept: two entities give two DTOs
     * in the same positions. Each element goes through mapVideo, so its own similar videos are
     * converted as well.
     */
    private fun mapSimilarVideos(value: List<VideoEntity>?): List<VideoDto> {
        return (value ?: emptyList()).map { mapVideo(it) }
    }

    /**
     * Same rule in reverse, element by element through reverseMap.
     */
    private fun reverseMapSimilarVideos(value: List<VideoDto>?): List<VideoEntity> {
        return (value ?: emptyList()).map { reverseMap(it) }
    }

    /**
     * The end date is passed first, then the start date. This positional order must match the
     * constructor's parameter order, or the window's bounds are swapped.
     */
    private fun mapPublishWindow(value: PublishWindowEntity?): PublishWindowDto? {
        return if (value == null) {
            null
        } else {
            PublishWindowDto(
                value.endDate,
                value.startDate
            )
        }
    }

    private fun mapPublishWindow(value: PublishWindowDto?): PublishWindowEntity? {
        return if (value == null) {
            null
        } else {
            PublishWindowEntity(
                value.endDate,
                value.startDate
            )
        }
    }

    /**
     * The inner return makes a null input return an empty list. Otherwise every badge, duplicates
     * included, is copied in order into a new mutable list, so later changes to the input do not
     * reach the result. For example, [A, A, B] gives a separate list [A, A, B].
     */
    fun mapBadges(badges: List<BadgeType>?): List<BadgeType> {
        return if (badges == null) {
            return emptyList()
        } else {
            val listBadges = mutableListOf<BadgeType>()
            badges.forEach {
                listBadges.add(it)
            }

            listBadges
        }
    }
}
