/*
 * Converts video records between the app's entity and DTO models and the Realm classes used for
 * local storage, in both directions. Most conversions come as a pair of overloads chosen by
 * parameter type. The Mapper contract's map and reverseMap delegate to the two mapVideo overloads,
 * which hand each nested part to a private helper: publish window, ratings, contributors, type
 * data, seasons, playback, stream and tracking data. Similar videos and season episodes are mapped
 * without their own similar videos. A parentId is passed from season to episode to stand in for a
 * missing series id. Tracking JSON, analytics and image fields go through three helper mappers
 * held as fields.
 */
package com.selrano.descarga.data.local.mappers

import com.selrano.descarga.data.entities.ParentEntity
import com.selrano.descarga.data.entities.StreamEntity
import com.selrano.descarga.data.entities.series.PublishWindowEntity
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.ContentVerticalEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.PlaybackDataEntity
import com.selrano.descarga.data.entities.video.ProfileMediaStatusEntity
import com.selrano.descarga.data.entities.video.TrackingMetadataEntity
import com.selrano.descarga.data.entities.video.VideoTypeDataEntity
import com.selrano.descarga.data.entities.video.VideoTypeEpisodeEntity
import com.selrano.descarga.data.entities.video.VideoTypeExtraEntity
import com.selrano.descarga.data.entities.video.VideoTypeMovieEntity
import com.selrano.descarga.data.entities.video.VideoTypeSeriesEntity
import com.selrano.descarga.data.local.entities.PageInfoRealmEntity
import com.selrano.descarga.data.local.entities.ParentRealmEntity
import com.selrano.descarga.data.local.entities.VideoRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgAvailabilityRealmEntity
import com.selrano.descarga.data.local.entities.channels.StreamRealmEntity
import com.selrano.descarga.data.local.entities.series.ContentUsageRealmEntity
import com.selrano.descarga.data.local.entities.series.ContributorRealmEntity
import com.selrano.descarga.data.local.entities.series.PublishWindowRealmEntity
import com.selrano.descarga.data.local.entities.series.RatingRealmEntity
import com.selrano.descarga.data.local.entities.series.SeasonRealmEntity
import com.selrano.descarga.data.local.entities.video.AdvertisingMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity
import com.selrano.descarga.data.local.entities.video.ProfileMediaStatusRealmEntity
import com.selrano.descarga.data.local.entities.video.StreamMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.TrackingMetadataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoContentStreamAvailabilityRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeDataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeEpisodeRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeExtraRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeMovieRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeSeriesRealmEntity
import com.selrano.descarga.domain.dtos.BadgeType
import com.selrano.descarga.domain.dtos.SeriesTypeDto
import com.selrano.descarga.domain.dtos.VideoType
import com.selrano.descarga.domain.dtos.channels.EpgAvailabilityDto
import com.selrano.descarga.domain.dtos.series.ContentUsageDto
import com.selrano.descarga.domain.dtos.series.ContributorDto
import com.selrano.descarga.domain.dtos.series.RatingDto
import com.selrano.descarga.domain.dtos.uipage.PageInfoDto
import com.selrano.descarga.domain.dtos.video.AdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.ProfileMediaStatusDto
import com.selrano.descarga.domain.dtos.video.StreamDto
import com.selrano.descarga.domain.dtos.video.StreamMetadataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoContentStreamAvailabilityDto
import com.selrano.descarga.domain.mapper.Mapper
import io.realm.RealmList

class VideoDatabaseMapper : Mapper<VideoRealmEntity, VideoEntity> {
    /**
     * Builds the typed advertising metadata in both entity directions and from DTOs, and converts
     * pageAnalyticsMetadata for every video in both directions.
     */
    private val metadataMapper: TrackingDatabaseMapper = TrackingDatabaseMapper()
    /**
     * Converts between stored Realm dictionaries and JSON objects for the three JSON-shaped
     * tracking fields: advertising JSON, shared metadata and analytics metadata.
     */
    private val databaseMapperHelper: DatabaseMapperHelper = DatabaseMapperHelper()
    /**
     * Handles imageAssets in both directions. It is public, so other code can reach the same image
     * conversion through this mapper.
     */
    public val imageMapper: ImageDatabaseMapper = ImageDatabaseMapper()

    /**
     * Passes the stored ttl explicitly. The ttlTime parameter of mapVideo defaults to null, so a
     * plain call would drop the record's ttl. Similar videos are read one level deep.
     */
    override fun map(value: VideoRealmEntity): VideoEntity {
        return mapVideo(value, ttlTime = value.ttl)
    }

    /**
     * Writes with the entity's own ttl. parentId stays at its default empty string, so episode
     * type data with no seriesId is stored with an empty seriesId.
     */
    override fun reverseMap(value: VideoEntity): VideoRealmEntity {
        return mapVideo(value, ttlTime = value.ttl)
    }

    /**
     * Always creates a new Realm object. includeSimilarVideos decides whether similarVideos is
     * filled. parentId is forwarded only into the episode type data, as the fallback series id.
     * ttlTime is stored exactly as given and is never taken from data.ttl.
     */
    fun mapVideo(
        data: VideoEntity,
        includeSimilarVideos: Boolean = true,
        parentId: String = "",
        ttlTime: Long? = null
    ): VideoRealmEntity {
        val videoRealmEntity = VideoRealmEntity()
        with(videoRealmEntity) {
            // Contributors are collected first and assigned to contributors further down. A null
            // contributor list gives an empty RealmList.
            val contributorRealmEntity = RealmList<ContributorRealmEntity>()
            data.contributors?.forEach { contributor ->
                contributorRealmEntity.add(mapContributor(contributor))
            }
            id = data.id
            title = data.title
            description = data.description
            dateModified = data.dateModified
            dateReleased = data.dateReleased
            copyrightYear = data.copyrightYear
            publishWindow = mapPublishWindow(data.publishWindow)
            videoContentStreamAvailability = mapVideoContentStreamAvailability(
                data.videoContentStreamAvailability
            )
            // contentUsage is always created, even when data.contentUsage is null, in which case
            // userDownloadable is null. It is tagged with the video id, or with an empty string
            // when the id is null.
            contentUsage = ContentUsageRealmEntity(
                userDownloadable = data.contentUsage?.userDownloadable,
                parentId = data.id ?: ""
            )
            // The local name shadows the property, so the assignment below needs this.ratings.
            // Each rating is tagged with the video id, falling back to an empty string.
            val ratings = RealmList<RatingRealmEntity>()
            data.ratings?.forEach { rating ->
                ratings.add(mapRating(rating, data.id ?: ""))
            }
            this.ratings = ratings
            language = data.language
            headline = data.headline
            keywords = mapStringList(data.keywords)
            contributors = contributorRealmEntity
            copyrightNotice = data.copyrightNotice
            copyrightOwners = mapStringList(data.copyrightOwners)
            supplier = data.supplier
            imageAssets = imageMapper.mapImageList(data.imageAssets)
            genres = mapStringList(data.genres)
            // The enum is stored in its value form through VideoType.toValue. The reader turns it
            // back with VideoType.fromValue.
            videoType = VideoType.toValue(data.videoType)
            withinPublishWindow = data.withinPublishWindow
            // Type data is converted only when present. parentId matters only for the episode
            // branch.
            videoTypeData = data.videoTypeData
                ?.let { mapVideoTypeData(it, parentId) }
            // Each similar video is mapped with includeSimilarVideos = false, so its own
            // similarVideos list is stored empty. When the flag is false here, this video's list
            // is stored empty as well.
            this.similarVideos = if (includeSimilarVideos) mapSimilarVideos(data.similarVideos) else RealmList()
            badges = mapBadgeToRealm(data.badges)
            // Nested videos built by this class, such as similar videos, season videos and
            // profileCurrentEpisode, pass no ttlTime. They are therefore stored with a null ttl.
            ttl = ttlTime
            pageAnalyticsMetadata = metadataMapper.mapAnalyticsMetadata(data.pageAnalyticsMetadata)
            // The vertical is stored as its enum constant's name, or null.
            contentVertical = mapContentVertical(data.contentVertical)
        }

        return videoRealmEntity
    }

    /**
     * Writes the enum constant's name. The String overload below parses it back.
     */
    private fun mapContentVertical(contentVertical: ContentVerticalEntity?): String? {
        return contentVertical?.name
    }

    /**
     * Parses a stored name through ContentVerticalEntity.safeValueOf. A null name gives null
     * without calling it.
     */
    private fun mapContentVertical(pageName: String?): ContentVerticalEntity? {
        return pageName?.let { ContentVerticalEntity.safeValueOf(it) }
    }

    /**
     * A null list gives an empty RealmList. Each item is mapped without its own similar videos,
     * with a null ttl and an empty parentId.
     */
    private fun mapSimilarVideos(value: List<VideoEntity>?): RealmList<VideoRealmEntity> {
        val result = RealmList<VideoRealmEntity>()
        (value ?: emptyList()).forEach { videoEntity ->
            result.add(mapVideo(videoEntity, includeSimilarVideos = false))
        }
        return result
    }

    /**
     * Each stored similar video is read back without its own similar videos and with a null ttl.
     */
    private fun mapSimilarVideos(value: RealmList<VideoRealmEntity>): List<VideoEntity> {
        val similarVideos = value.map { videoEntity ->
            mapVideo(videoEntity, includeSimilarVideos = false)
        }
        return similarVideos
    }

    /**
     * Reads storage into an entity. Like the writer, it leaves ttl to the ttlTime parameter rather
     * than reading data.ttl.
     */
    fun mapVideo(
        data: VideoRealmEntity?,
        includeSimilarVideos: Boolean = true,
        ttlTime: Long? = null
    ): VideoEntity {
        // A null record yields a default VideoEntity() rather than null, so callers always get an
        // object back.
        if (data == null) return VideoEntity()
        // A null stored contributor list gives an empty list here, not null.
        val contributorEntityList = mutableListOf<ContributorDto>()
        data.contributors?.forEach { contributor ->
            contributorEntityList.add(mapContributor(contributor))
        }

        // contentUsage is always a new DTO. ratings stays null when the stored list is null. The
        // parentId stored on ratings and contentUsage is not carried into the entity.
        return VideoEntity(
            id = data.id,
            title = data.title,
            description = data.description,
            dateModified = data.dateModified,
            dateReleased = data.dateReleased,
            copyrightYear = data.copyrightYear,
            publishWindow = mapPublishWindow(data.publishWindow),
            videoContentStreamAvailability = mapVideoContentStreamAvailability(
                data.videoContentStreamAvailability
            ),
            contentUsage = ContentUsageDto(userDownloadable = data.contentUsage?.userDownloadable),
            ratings = data.ratings?.map { mapRating(it) },
            language = data.language,
            headline = data.headline,
            keywords = data.keywords,
            contributors = contributorEntityList,
            copyrightNotice = data.copyrightNotice,
            copyrightOwners = data.copyrightOwners,
            supplier = data.supplier,
            imageAssets = imageMapper.mapImageListFromRealmEntity(data.imageAssets),
            genres = data.genres,
            videoType = VideoType.fromValue(data.videoType),
            withinPublishWindow = data.withinPublishWindow,
            videoTypeData = mapVideoTypeData(data.videoTypeData),
            similarVideos = if (includeSimilarVideos) {
                // Stored similar videos are read one level deep, and their own lists come back
                // empty.
                mapSimilarVideos(data.similarVideos)
            } else {
                // With includeSimilarVideos false the entity gets an empty list, never null.
                emptyList()
            },
            badges = mapBadgeFromRealm(data.badges),
            ttl = ttlTime,
            pageAnalyticsMetadata = metadataMapper.mapAnalyticsMetadata(data.pageAnalyticsMetadata),
            contentVertical = mapContentVertical(data.contentVertical)
        )
    }

    /**
     * Returns null only for null input. Otherwise each of the four type branches is converted on
     * its own, so every branch set in the input is carried over. parentId reaches only the episode
     * branch.
     */
    private fun mapVideoTypeData(
        value: VideoTypeDataEntity?,
        parentId: String
    ): VideoTypeDataRealmEntity? {
        if (value == null) return null
        return VideoTypeDataRealmEntity(
            asVideoTypeSeriesData = mapAsVideoTypeSeriesData(value.asVideoTypeSeriesData),
            asVideoTypeEpisodeData = mapAsVideoTypeEpisodeData(value.asVideoTypeEpisodeData, parentId),
            asVideoTypeMovieData = mapAsVideoTypeMovieData(value.asVideoTypeMovieData),
            asVideoTypeExtraData = mapAsVideoTypeExtraData(value.asVideoTypeExtraData)
        )
    }

    /**
     * The reader needs no parentId, because the stored episode already holds its series id.
     */
    private fun mapVideoTypeData(value: VideoTypeDataRealmEntity?): VideoTypeDataEntity? {
        if (value == null) return null
        return VideoTypeDataEntity(
            asVideoTypeSeriesData = mapAsVideoTypeSeriesData(value.asVideoTypeSeriesData),
            asVideoTypeEpisodeData = mapAsVideoTypeEpisodeData(value.asVideoTypeEpisodeData),
            asVideoTypeMovieData = mapAsVideoTypeMovieData(value.asVideoTypeMovieData),
            asVideoTypeExtraData = mapAsVideoTypeExtraData(value.asVideoTypeExtraData)
        )
    }

    /**
     * The playback stream's mcpId keys the stored movie data (its id becomes mcpId + "_videoType").
     * A missing stream or id becomes an empty string, not null.
     */
    private fun mapAsVideoTypeMovieData(value: VideoTypeMovieEntity?): VideoTypeMovieRealmEntity? {
        if (value == null) return null
        return VideoTypeMovieRealmEntity(
            playbackData = mapPlaybackData(value.playbackData),
            parentId = value.playbackData?.stream?.mcpId.orEmpty()
        )
    }

    /**
     * The reverse does not read the stored id. The mcpId is recovered only through
     * playbackData.stream.
     */
    private fun mapAsVideoTypeMovieData(value: VideoTypeMovieRealmEntity?): VideoTypeMovieEntity? {
        if (value == null) return null
        return VideoTypeMovieEntity(
            playbackData = mapPlaybackData(value.playbackData)
        )
    }

    /**
     * Copies each parent's id and title into a new RealmList. An empty parents list is stored as
     * an empty RealmList, and the playback data goes through the entity writer.
     */
    private fun mapAsVideoTypeExtraData(
        value: VideoTypeExtraEntity?
    ): VideoTypeExtraRealmEntity? {
        if (value == null) return null
        val parentsRealm = RealmList<ParentRealmEntity>()
        value.parents.forEach {
            parentsRealm.add(ParentRealmEntity(id = it.id, title = it.title))
        }
        return VideoTypeExtraRealmEntity(
            extraType = value.extraType,
            playbackData = mapPlaybackData(value.playbackData),
            parents = parentsRealm
        )
    }

    /**
     * Reads each stored parent back as a ParentEntity with the same id and title, keeping list
     * order.
     */
    private fun mapAsVideoTypeExtraData(
        value: VideoTypeExtraRealmEntity?
    ): VideoTypeExtraEntity? {
        if (value == null) return null
        return VideoTypeExtraEntity(
            extraType = value.extraType,
            playbackData = mapPlaybackData(value.playbackData),
            parents = value.parents.map {
                ParentEntity(id = it.id, title = it.title)
            }
        )
    }

    /**
     * Writes a playback DTO, rather than an entity, to storage using the FromDto helpers for each
     * nested part. streamId and the three schedule times are copied unchanged. trackingMetadata is
     * always set, because the tracking writer never returns null.
     */
    fun mapPlaybackDataFromDto(value: PlaybackDataDto?): PlaybackDataRealmEntity? {
        if (value == null) return null
        return PlaybackDataRealmEntity(
            streamMetadata = mapStreamMetadataFromDto(value.streamMetadata),
            profileMediaStatus = mapProfileMediaStatusFromDto(value.profileMediaStatus),
            stream = mapStreamFromDto(value.stream),
            trackingMetadata = mapTrackingMetadataFromDto(value.trackingMetadata),
            streamId = value.streamId,
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate
        )
    }

    /**
     * Same shape as mapPlaybackDataFromDto, but starting from the entity. Stream metadata resolves
     * to the mapStreamMetadata(StreamMetadataDto?) overload, so the entity holds StreamMetadataDto
     * for that field.
     */
    fun mapPlaybackData(value: PlaybackDataEntity?): PlaybackDataRealmEntity? {
        if (value == null) return null
        return PlaybackDataRealmEntity(
            streamMetadata = mapStreamMetadata(value.streamMetadata),
            profileMediaStatus = mapProfileMediaStatus(value.profileMediaStatus),
            stream = mapStream(value.stream),
            trackingMetadata = mapTrackingMetadata(value.trackingMetadata),
            streamId = value.streamId,
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate
        )
    }

    /**
     * Reads storage into a DTO. trackingMetadata in the result is never null, because
     * mapToTrackingMetadataDto always builds one.
     */
    fun mapToPlaybackDataDto(value: PlaybackDataRealmEntity?): PlaybackDataDto? {
        if (value == null) return null
        return PlaybackDataDto(
            streamMetadata = mapStreamMetadata(value.streamMetadata),
            profileMediaStatus = mapToProfileMediaStatusDto(value.profileMediaStatus),
            stream = mapToStreamDto(value.stream),
            trackingMetadata = mapToTrackingMetadataDto(value.trackingMetadata),
            streamId = value.streamId,
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate
        )
    }

    /**
     * Reads storage into an entity. The movie, extra and episode readers all use this overload.
     */
    fun mapPlaybackData(value: PlaybackDataRealmEntity?): PlaybackDataEntity? {
        if (value == null) return null
        return PlaybackDataEntity(
            streamMetadata = mapStreamMetadata(value.streamMetadata),
            profileMediaStatus = mapProfileMediaStatus(value.profileMediaStatus),
            stream = mapStream(value.stream),
            trackingMetadata = mapTrackingMetadata(value.trackingMetadata),
            streamId = value.streamId,
            scheduledEndTime = value.scheduledEndTime,
            scheduledStartTime = value.scheduledStartTime,
            kickoffDate = value.kickoffDate
        )
    }

    /**
     * Always returns a DTO. With a null input the typed advertising part has null adUnit and
     * adConfiguration, and the three JSON parts are built from null. The typed part is built
     * locally here, not through metadataMapper as in the entity reader.
     */
    private fun mapToTrackingMetadataDto(trackingMetadata: TrackingMetadataRealmEntity?): TrackingMetadataDto {
        return TrackingMetadataDto(
            advertisingMetadata = mapToAdvertisingMetadataDto(trackingMetadata?.advertisingMetadata),
            advertisingMetadataJson = databaseMapperHelper
                .mapToJsonObject(trackingMetadata?.advertisingMetadataJson),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(trackingMetadata?.sharedMetadata),
            analyticsMetadata = databaseMapperHelper
                .mapToJsonObject(trackingMetadata?.analyticsMetadata)
        )
    }

    /**
     * The advertising metadata appears twice here: once as a typed entity through metadataMapper,
     * and once as a JSON object built by the helper from the stored JSON dictionary.
     */
    private fun mapTrackingMetadata(trackingMetadata: TrackingMetadataRealmEntity?): TrackingMetadataEntity {
        return TrackingMetadataEntity(
            advertisingMetadataEntity = metadataMapper
                .mapAdvertisingMetadata(trackingMetadata?.advertisingMetadata),
            advertisingMetadata = databaseMapperHelper
                .mapToJsonObject(trackingMetadata?.advertisingMetadataJson),
            sharedMetadata = databaseMapperHelper.mapToJsonObject(trackingMetadata?.sharedMetadata),
            analyticsMetadata = databaseMapperHelper
                .mapToJsonObject(trackingMetadata?.analyticsMetadata)
        )
    }

    /**
     * A null input still yields a DTO, with both adUnit and adConfiguration null.
     */
    private fun mapToAdvertisingMetadataDto(
        value: AdvertisingMetadataRealmEntity?
    ): AdvertisingMetadataDto {
        return AdvertisingMetadataDto(
            adUnit = value?.adUnit,
            adConfiguration = value?.adConfiguration
        )
    }

    /**
     * The names cross over between the two sides. The entity's advertisingMetadataEntity becomes
     * the typed advertisingMetadata. The entity's JSON advertisingMetadata becomes the
     * advertisingMetadataJson dictionary. The result is never null.
     */
    fun mapTrackingMetadata(
        trackingMetadata: TrackingMetadataEntity?
    ): TrackingMetadataRealmEntity {
        return TrackingMetadataRealmEntity(
            advertisingMetadata = metadataMapper
                .mapAdvertisingMetadata(trackingMetadata?.advertisingMetadataEntity),
            advertisingMetadataJson = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.advertisingMetadata),
            sharedMetadata = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.sharedMetadata),
            analyticsMetadata = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.analyticsMetadata)
        )
    }

    /**
     * The DTO version of the same write. On the DTO side the typed part is already called
     * advertisingMetadata and the JSON part advertisingMetadataJson, matching the storage names.
     */
    fun mapTrackingMetadataFromDto(
        trackingMetadata: TrackingMetadataDto?
    ): TrackingMetadataRealmEntity {
        return TrackingMetadataRealmEntity(
            advertisingMetadata = metadataMapper
                .mapAdvertisingMetadataFromDto(trackingMetadata?.advertisingMetadata),
            advertisingMetadataJson = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.advertisingMetadataJson),
            sharedMetadata = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.sharedMetadata),
            analyticsMetadata = databaseMapperHelper
                .mapToRealmDictionary(trackingMetadata?.analyticsMetadata)
        )
    }

    /**
     * The four stream mappers copy only hlsManifestLink and mcpId, and keep null as null. Movie
     * type data also reads the stored stream's mcpId as its parentId.
     */
    fun mapStreamFromDto(value: StreamDto?): StreamRealmEntity? {
        return value?.let {
            StreamRealmEntity(
                hlsManifestLink = it.hlsManifestLink,
                mcpId = it.mcpId
            )
        }
    }

    /**
     * Entity to storage. It is used by the entity playback writer.
     */
    fun mapStream(value: StreamEntity?): StreamRealmEntity? {
        return value?.let {
            StreamRealmEntity(
                hlsManifestLink = it.hlsManifestLink,
                mcpId = it.mcpId
            )
        }
    }

    /**
     * Storage to DTO, used by mapToPlaybackDataDto.
     */
    fun mapToStreamDto(value: StreamRealmEntity?): StreamDto? {
        return value?.let {
            StreamDto(
                hlsManifestLink = it.hlsManifestLink,
                mcpId = it.mcpId
            )
        }
    }

    /**
     * Storage to entity, used by the entity playback reader.
     */
    fun mapStream(value: StreamRealmEntity?): StreamEntity? {
        return value?.let {
            StreamEntity(
                hlsManifestLink = it.hlsManifestLink,
                mcpId = it.mcpId
            )
        }
    }

    /**
     * The four profile status overloads copy percentComplete, completed and position unchanged and
     * keep null as null. They differ only in which side is the DTO or the entity.
     */
    private fun mapProfileMediaStatusFromDto(
        value: ProfileMediaStatusDto?
    ): ProfileMediaStatusRealmEntity? {
        return value?.let {
            ProfileMediaStatusRealmEntity(
                percentComplete = it.percentComplete,
                completed = it.completed,
                position = it.position
            )
        }
    }

    private fun mapProfileMediaStatus(
        value: ProfileMediaStatusEntity?
    ): ProfileMediaStatusRealmEntity? {
        return value?.let {
            ProfileMediaStatusRealmEntity(
                percentComplete = it.percentComplete,
                completed = it.completed,
                position = it.position
            )
        }
    }

    private fun mapToProfileMediaStatusDto(
        value: ProfileMediaStatusRealmEntity?
    ): ProfileMediaStatusDto? {
        return value?.let {
            ProfileMediaStatusDto(
                percentComplete = it.percentComplete,
                completed = it.completed,
                position = it.position
            )
        }
    }

    private fun mapProfileMediaStatus(
        value: ProfileMediaStatusRealmEntity?
    ): ProfileMediaStatusEntity? {
        return value?.let {
            ProfileMediaStatusEntity(
                percentComplete = it.percentComplete,
                completed = it.completed,
                position = it.position
            )
        }
    }

    /**
     * Performs the same copy as the private mapStreamMetadata(StreamMetadataDto?) below. The
     * duration, intro and outro positions and both skippable flags pass through unchanged.
     */
    private fun mapStreamMetadataFromDto(value: StreamMetadataDto?): StreamMetadataRealmEntity? {
        return value?.let {
            StreamMetadataRealmEntity(
                duration = it.duration,
                introStartPosition = it.introStartPosition,
                introEndPosition = it.introEndPosition,
                outroStartPosition = it.outroStartPosition,
                outroSkippable = it.outroSkippable,
                introSkippable = it.introSkippable
            )
        }
    }

    /**
     * The entity playback writer resolves to this overload, because the entity holds stream
     * metadata as StreamMetadataDto.
     */
    private fun mapStreamMetadata(value: StreamMetadataDto?): StreamMetadataRealmEntity? {
        return value?.let {
            StreamMetadataRealmEntity(
                duration = it.duration,
                introStartPosition = it.introStartPosition,
                introEndPosition = it.introEndPosition,
                outroStartPosition = it.outroStartPosition,
                outroSkippable = it.outroSkippable,
                introSkippable = it.introSkippable
            )
        }
    }

    /**
     * A public reader that serves both the DTO and the entity playback readers, since both hold
     * StreamMetadataDto.
     */
    fun mapStreamMetadata(value: StreamMetadataRealmEntity?): StreamMetadataDto? {
        return value?.let {
            StreamMetadataDto(
                duration = it.duration,
                introStartPosition = it.introStartPosition,
                introEndPosition = it.introEndPosition,
                outroStartPosition = it.outroStartPosition,
                outroSkippable = it.outroSkippable,
                introSkippable = it.introSkippable
            )
        }
    }

    /**
     * Arguments are positional, so their order must follow the Realm constructor, and the third
     * one is always null. A missing seriesId falls back to parentId. For an episode written
     * through mapSeason that is the season id: seriesId null with season id "s1" stores "s1".
     * Through reverseMap it is an empty string.
     */
    private fun mapAsVideoTypeEpisodeData(
        value: VideoTypeEpisodeEntity?,
        parentId: String
    ): VideoTypeEpisodeRealmEntity? {
        if (value == null) return null
        return VideoTypeEpisodeRealmEntity(
            value.seriesId ?: parentId,
            value.seriesTitle,
            null,
            value.episodeNumber,
            value.seasonId,
            mapPlaybackData(value.playbackData),
            value.shortCode
        )
    }

    /**
     * Also positional, but in a different order from the writer, and the first argument is always
     * null. seriesId is read back as stored, including a value filled in from parentId.
     */
    private fun mapAsVideoTypeEpisodeData(
        value: VideoTypeEpisodeRealmEntity?
    ): VideoTypeEpisodeEntity? {
        if (value == null) return null
        return VideoTypeEpisodeEntity(
            null,
            value.episodeNumber,
            value.seasonId,
            value.seriesId,
            value.seriesTitle,
            mapPlaybackData(value.playbackData),
            value.shortCode
        )
    }

    /**
     * profileCurrentEpisode goes through mapVideo with its defaults, so its similar videos are
     * included, its ttl is null and its parentId is empty. Counts and the order flag are copied as
     * they are into storage.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesEntity?): VideoTypeSeriesRealmEntity? {
        if (value == null) return null
        return VideoTypeSeriesRealmEntity(
            profileCurrentEpisode = value.profileCurrentEpisode?.let { mapVideo(it) },
            seasonsCount = value.seasonsCount,
            seriesSubType = mapSeriesSubType(value.seriesSubType),
            seasons = mapSeasons(value.seasons),
            episodesCount = value.episodesCount,
            hasReverseOrder = value.hasReverseOrder
        )
    }

    /**
     * A missing stored count reads as 0, and a missing hasReverseOrder as false, so the entity
     * never sees null for them.
     */
    private fun mapAsVideoTypeSeriesData(value: VideoTypeSeriesRealmEntity?): VideoTypeSeriesEntity? {
        if (value == null) return null
        return VideoTypeSeriesEntity(
            profileCurrentEpisode = value.profileCurrentEpisode?.let { mapVideo(it) },
            seasonsCount = value.seasonsCount ?: 0,
            seriesSubType = mapSeriesSubType(value.seriesSubType),
            seasons = mapSeasonEntities(value.seasons),
            episodesCount = value.episodesCount ?: 0,
            hasReverseOrder = value.hasReverseOrder ?: false
        )
    }

    /**
     * Writes the enum as a fixed string. Any constant other than the three named ones, UNKNOWN
     * among them, becomes "UNKNOWN".
     */
    private fun mapSeriesSubType(value: SeriesTypeDto): String {
        return when (value) {
            SeriesTypeDto.TV_SERIES -> "TV_SERIES"
            SeriesTypeDto.NOVELA -> "NOVELA"
            SeriesTypeDto.NEWS -> "NEWS"
            else -> "UNKNOWN"
        }
    }

    /**
     * A null or unrecognised string reads as UNKNOWN. For example, "MINISERIES" reads as UNKNOWN
     * and is written back as "UNKNOWN", so the original text is lost on a round trip.
     */
    private fun mapSeriesSubType(value: String?): SeriesTypeDto {
        return when (value) {
            "TV_SERIES" -> SeriesTypeDto.TV_SERIES
            "NOVELA" -> SeriesTypeDto.NOVELA
            "NEWS" -> SeriesTypeDto.NEWS
            else -> SeriesTypeDto.UNKNOWN
        }
    }

    /**
     * Copies the stored roles into a plain Kotlin list.
     */
    private fun mapContributor(value: ContributorRealmEntity): ContributorDto {
        return ContributorDto(
            name = value.name,
            roles = value.roles.map { it }
        )
    }

    /**
     * Roles are added one by one to a RealmList for storage, keeping their order.
     */
    private fun mapContributor(value: ContributorDto): ContributorRealmEntity {
        val roles = RealmList<String>()
        value.roles.forEach { role -> roles.add(role) }
        return ContributorRealmEntity(
            name = value.name,
            roles = roles
        )
    }

    /**
     * A null input gives an empty RealmList, never null. The rating reader also uses it, so
     * RatingDto receives a new RealmList copy of the sub-values.
     */
    private fun mapStringList(words: List<String>?): RealmList<String> {
        val result = RealmList<String>()
        words?.forEach { result.add(it) }
        return result
    }

    /**
     * Tags the rating with the owning video's id. The reader below does not carry that id back.
     */
    private fun mapRating(value: RatingDto, parentId: String): RatingRealmEntity {
        return RatingRealmEntity(
            ratingValue = value.ratingValue,
            ratingSubValues = mapStringList(value.ratingSubValues),
            ratingSourceLink = value.ratingSourceLink,
            parentId = parentId
        )
    }

    /**
     * Reads the value, sub-values and source link. The stored parentId is left behind.
     */
    private fun mapRating(value: RatingRealmEntity): RatingDto {
        return RatingDto(
            ratingValue = value.ratingValue,
            ratingSubValues = mapStringList(value.ratingSubValues),
            ratingSourceLink = value.ratingSourceLink
        )
    }

    /**
     * Both publish window overloads copy startDate and endDate and keep null as null.
     */
    private fun mapPublishWindow(value: PublishWindowEntity?): PublishWindowRealmEntity? {
        return value?.let {
            PublishWindowRealmEntity(
                endDate = it.endDate,
                startDate = it.startDate
            )
        }
    }

    private fun mapPublishWindow(value: PublishWindowRealmEntity?): PublishWindowEntity? {
        return value?.let {
            PublishWindowEntity(
                endDate = it.endDate,
                startDate = it.startDate
            )
        }
    }

    /**
     * A null list gives an empty RealmList. Season order is kept.
     */
    private fun mapSeasons(seasons: List<SeasonEntity>?): RealmList<SeasonRealmEntity> {
        val result = RealmList<SeasonRealmEntity>()
        seasons?.forEach { result.add(mapSeason(it)) }
        return result
    }

    /**
     * Episodes get the season id as parentId, or an empty string when the id is null, so episodes
     * without a seriesId take it. The series list gets no parentId. Neither list includes similar
     * videos.
     */
    private fun mapSeason(node: SeasonEntity): SeasonRealmEntity {
        val season = SeasonRealmEntity()
        season.apply {
            id = node.id
            title = node.title
            yearReleased = node.yearReleased
            episodes = mapVideos(node.episodes, parentId = node.id.orEmpty())
            series = mapVideos(node.series)
            pageInfoEntity = mapPageInfo(node.pageInfoDto)
            totalCount = node.totalCount
        }
        return season
    }

    /**
     * A null stored list gives an empty list here, not null.
     */
    private fun mapSeasonEntities(seasons: List<SeasonRealmEntity>?): List<SeasonEntity> {
        val result = mutableListOf<SeasonEntity>()
        seasons?.forEach { result.add(mapSeason(it)) }
        return result
    }

    /**
     * Episodes come back without their similar videos. A null stored episode list stays null.
     */
    private fun mapSeason(node: SeasonRealmEntity): SeasonEntity {
        return SeasonEntity(
            id = node.id,
            title = node.title,
            yearReleased = node.yearReleased,
            episodes = node.episodes?.map { mapVideo(it, includeSimilarVideos = false) },
            pageInfoDto = mapPageInfo(node.pageInfoEntity),
            totalCount = node.totalCount
        )
    }

    /**
     * Both page info overloads copy the two page flags and the two cursors. Null stays null.
     */
    fun mapPageInfo(value: PageInfoRealmEntity?): PageInfoDto? {
        if (value == null) return null
        return PageInfoDto(
            hasPreviousPage = value.hasPreviousPage,
            hasNextPage = value.hasNextPage,
            startCursor = value.startCursor,
            endCursor = value.endCursor,
        )
    }

    fun mapPageInfo(value: PageInfoDto?): PageInfoRealmEntity? {
        if (value == null) return null
        return PageInfoRealmEntity(
            hasPreviousPage = value.hasPreviousPage,
            hasNextPage = value.hasNextPage,
            startCursor = value.startCursor,
            endCursor = value.endCursor,
        )
    }

    /**
     * Each video is mapped without similar videos and with the given parentId. A null list gives
     * an empty RealmList.
     */
    private fun mapVideos(episodes: List<VideoEntity>?, parentId: String = ""): RealmList<VideoRealmEntity> {
        val result = RealmList<VideoRealmEntity>()
        episodes?.forEach { result.add(mapVideo(it, includeSimilarVideos = false, parentId = parentId)) }
        return result
    }

    /**
     * Always returns an object. A null input gives one with isBlocked and reason both null. The
     * arguments are positional.
     */
    private fun mapVideoContentStreamAvailability(
        videoContentStreamAvailability: VideoContentStreamAvailabilityRealmEntity?
    ): VideoContentStreamAvailabilityDto {
        return VideoContentStreamAvailabilityDto(
            videoContentStreamAvailability?.isBlocked,
            videoContentStreamAvailability?.reason
        )
    }

    /**
     * Like the reader, this never returns null, so storage always holds an availability object.
     */
    private fun mapVideoContentStreamAvailability(
        videoContentStreamAvailability: VideoContentStreamAvailabilityDto?
    ): VideoContentStreamAvailabilityRealmEntity {
        return VideoContentStreamAvailabilityRealmEntity(
            videoContentStreamAvailability?.isBlocked,
            videoContentStreamAvailability?.reason
        )
    }

    /**
     * Never returns null: a missing input gives isBlocked and reason both null.
     */
    fun mapEpgAvailability(value: EpgAvailabilityDto?): EpgAvailabilityRealmEntity {
        return EpgAvailabilityRealmEntity(
            isBlocked = value?.isBlocked,
            reason = value?.reason
        )
    }

    // region Badges

    fun mapBadgeToRealm(badges: List<BadgeType>?): RealmList<String> {
        // Each badge is stored as its BadgeType.toValue string. A null list gives an empty
        // RealmList.
        return if (badges != null) {
            RealmList<String>().apply {
                badges.forEach { badge -> add(BadgeType.toValue(badge)) }
            }
        } else RealmList()
    }

    /**
     * Reads each stored string back through BadgeType.fromValue. A null list gives an empty list.
     */
    fun mapBadgeFromRealm(badges: List<String>?): List<BadgeType> {
        return badges?.map { BadgeType.fromValue(it) } ?: emptyList()
    }

    // endregion Badges

    fun mapToEpgAvailabilityDto(value: EpgAvailabilityRealmEntity?): EpgAvailabilityDto {
        // The reverse of mapEpgAvailability. It never returns null, and a missing input gives both
        // fields null.
        return EpgAvailabilityDto(
            isBlocked = value?.isBlocked,
            reason = value?.reason
        )
    }
}
