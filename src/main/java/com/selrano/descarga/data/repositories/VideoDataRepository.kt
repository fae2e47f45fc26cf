/*
 * Implements VideosRepository by joining a remote data source, a local store and several mappers,
 * and hands out every result as a Kotlin flow. Single video and season lookups go through
 * NetworkBoundResource objects. These read the local copy, decide whether to fetch, stamp fetched
 * entities with the current time before saving them, and take their cache switch from
 * CacheTimeConfiguration. Stream, similar, extras, up-next and episode-id lookups use
 * NetworkBoundResourceNoRealmCaching, whose loadFromDB only turns the value it is handed into
 * DTOs, with an empty fallback. Continue-watching reads re-emit each local change, and its writes
 * run on the injected dispatcher.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.VideoLocalDataSource
import com.selrano.descarga.data.datasources.VideoRemoteDataSource
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.data.remote.utils.NetworkBoundResource
import com.selrano.descarga.data.remote.utils.NetworkBoundResourceNoRealmCaching
import com.selrano.descarga.domain.delegates.CacheTimeConfiguration
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.PlaybackDataDto
import com.selrano.descarga.domain.dtos.video.TrackingMetadataDto
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.dtos.video.VideoTypeDataDto
import com.selrano.descarga.domain.dtos.video.VideoTypeEpisodeDto
import com.selrano.descarga.domain.dtos.video.VideoTypeMovieDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.repositories.VideosRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.DateUtils
import com.selrano.descarga.domain.utils.feature_gate.FeatureHelperDelegate
import com.selrano.descarga.domain.utils.logger.Timber

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The local source, both video and season mappers, preferences and featureHelperDelegate are
 * internal rather than private. Code in the same module, such as the closure and collector classes
 * handed this@VideoDataRepository below, can therefore read them.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class VideoDataRepository(
    private val videoRemoteDataSource: VideoRemoteDataSource,
    internal val videoLocalDataSource: VideoLocalDataSource,
    internal val videoMapper: Mapper<VideoEntity, VideoDto>,
    internal val seasonMapper: Mapper<SeasonEntity, SeasonDto>,
    private val episodesIdsBySeriesIdMapper: Mapper<VideoEntity, VideoDto>,
    private val bidLinkRequestMapper: Mapper<BidLinksRequestEntity, BidLinksRequestDto>,
    private val bidLinkResponseMapper: Mapper<BidLinksResponseEntity, String>,
    private val dispatcher: CoroutineDispatcher,
    private val cacheTimeConfiguration: CacheTimeConfiguration,
    internal val preferences: UserPreferencesRepository,
    internal val featureHelperDelegate: FeatureHelperDelegate
) : VideosRepository {

    /**
     * Property names written into a video's analytics metadata by addCWCarouselMetadata, so
     * tracking can tell which carousel a continue-watching item was shown in.
     */
    private val carouselIdKey = "carousel_id"
    private val carouselTitleKey = "carousel_title"

    override fun getVideoStreamById(
        contentId: String,
        trackingSection: TrackingSectionInput
    ) = object : NetworkBoundResourceNoRealmCaching<VideoStreamDto, VideoStreamDto>() {
        // A null input still yields one VideoStreamDto: an empty id and null for its other two
        // fields, so collectors never get a null stream.
        override fun loadFromDB(requestType: VideoStreamDto?): Flow<VideoStreamDto> =
            flowOf(requestType ?: VideoStreamDto("", null, null))

        override suspend fun createCall() = videoRemoteDataSource.getVideoStreamById(
            contentId = contentId,
            trackingSection = trackingSection
        )
    }.asFlow()

    override fun getVideoById(
        id: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
        paginated: Boolean?
    ) = object : NetworkBoundResource<VideoDto, VideoEntity>() {
        // Both local reads build on the same local flow for this id; tryLoadFromDB yields a
        // nullable DTO, while loadFromDB yields a non-null one.
        override fun tryLoadFromDB(): Flow<VideoDto?> = VideoDataRepositoryGetVideoByIdTryLoadFromDBInlinedMapClosure1x1(videoLocalDataSource.getVideoById(id), this@VideoDataRepository)
        override fun loadFromDB(requestType: VideoEntity?): Flow<VideoDto> = VideoDataRepositoryGetVideoByIdLoadFromDBInlinedMapClosure1x1(videoLocalDataSource.getVideoById(id), this@VideoDataRepository)
        // This override asks for a network call when nothing is stored or the stored id is null or
        // empty, or when the caller forces it. For example, a cached video with id "abc" and
        // shouldFetch false gives false.
        override fun shouldFetch(data: VideoDto?): Boolean = data?.id.isNullOrEmpty() || shouldFetch
        override suspend fun createCall() =
            videoRemoteDataSource.getVideoById(
                id,
                trackingSectionInput,
                paginated
            )

        override suspend fun saveCallResult(data: VideoEntity) {
            // The fetch time is written into ttl before the save, so the stored record carries the
            // moment it came from the network.
            data.ttl = DateUtils.currentDateMillis()
            videoLocalDataSource.saveVideo(data)
        }

        // A DTO whose id is null or empty counts as invalid, the same test shouldFetch uses for a
        // missing local copy.
        override fun isValidData(data: VideoDto) = !data.id.isNullOrEmpty()
        // Caching is switched on or off by CacheTimeConfiguration, not by anything in this
        // request.
        override fun isDataCacheEnabled(): Boolean {
            return cacheTimeConfiguration.isCacheDataEnabled()
        }
    }.asFlow()

    /**
     * Returns a copy of the video whose analytics metadata also holds the carousel id and title,
     * but only for episodes and movies. Every other video, and any video without analytics
     * metadata, comes back as the same object.
     */
    fun addCWCarouselMetadata(
        cwVideoDto: VideoDto,
        carouselId: String,
        carouselTitle: String
    ): VideoDto {
        return if (cwVideoDto.isEpisode() || cwVideoDto.isMovie()) {
            // Add carousel ID and title to video tracking object metadata
            val keyValues = cwVideoDto.getAnalyticsMetadata()
            if (keyValues != null) {
                // The two keys are added to the object returned by getAnalyticsMetadata, and that
                // object then becomes analyticsMetadata of the new TrackingMetadataDto.
                keyValues.addProperty(carouselIdKey, carouselId)
                keyValues.addProperty(carouselTitleKey, carouselTitle)
                // Advertising, advertising JSON and shared metadata are carried over from the
                // video unchanged, so only the analytics part differs from the original tracking
                // data.
                val tmd = TrackingMetadataDto(
                    advertisingMetadata = cwVideoDto.getAdvertisingMetadata(),
                    advertisingMetadataJson = cwVideoDto.getAdvertisingMetadataJson(),
                    analyticsMetadata = keyValues,
                    sharedMetadata = cwVideoDto.getSharedMetadata()
                )
                // Used when the episode or movie data has no playback data: every field is null
                // except the tracking metadata, so the carousel tags are still attached.
                val defaultPlaybackDataDto = PlaybackDataDto(null, null, null, tmd, null, null, null, null)
                var vtedd: VideoTypeEpisodeDto? = null
                var vtmd: VideoTypeMovieDto? = null
                if (cwVideoDto.isEpisode()) {
                    // If the video has playback data, only its trackingMetadata is replaced and
                    // the other playback fields are kept; otherwise the default above is used.
                    val updPlaybackDataDto = cwVideoDto.videoTypeData?.asVideoTypeEpisodeData?.playbackData?.let {
                        it.copy(trackingMetadata = tmd)
                    } ?: defaultPlaybackDataDto
                    // If asVideoTypeEpisodeData is null, vtedd stays null even though isEpisode
                    // was true.
                    vtedd = cwVideoDto.videoTypeData?.asVideoTypeEpisodeData?.copy(playbackData = updPlaybackDataDto)
                } else if (cwVideoDto.isMovie()) {
                    val updPlaybackDataDto = cwVideoDto.videoTypeData?.asVideoTypeMovieData?.playbackData?.let {
                        it.copy(trackingMetadata = tmd)
                    } ?: defaultPlaybackDataDto
                    vtmd = cwVideoDto.videoTypeData?.asVideoTypeMovieData?.copy(updPlaybackDataDto)
                }
                // The type data is rebuilt from scratch with only the episode or movie slot set.
                // An episode gives VideoTypeDataDto(null, vtedd, null, null), so the two outer
                // slots of the original type data are not carried over.
                cwVideoDto.copy(
                    videoTypeData = VideoTypeDataDto(null, vtedd, vtmd, null)
                )
            } else {
                // A missing metadata object is logged at error level, unlike the debug log for
                // other video kinds.
                Timber.e("VideoDto had null key values; returning unaltered")
                cwVideoDto
            }
        } else {
            Timber.d("VideoDto is not an episode or movie; returning unaltered")
            cwVideoDto
        }
    }

    /**
     * The list is mapped again on every emission from the local continue-watching flow: the
     * stored "cw_" prefix is taken off the ids, newest first, and each video is tagged with the
     * carousel it appears in.
     */
    override fun getContinueWatching(carouselId: String, carouselTitle: String) = flow {
        videoLocalDataSource.getContinueWatching()
            .collect(VideoDataRepositoryGetContinueWatchingClosure1x1(this, this@VideoDataRepository, carouselId, carouselTitle))
    }

    /**
     * Each emission of the local episodes flow is handed to a collector that emits into this flow,
     * so the result changes whenever the stored continue-watching episodes of the series change.
     */
    override fun getContinueWatchingEpisodes(seriesId: String) = flow {
        videoLocalDataSource.getContinueWatchingEpisodes(seriesId = seriesId)
            .collect(VideoDataRepositoryGetContinueWatchingEpisodesClosure1x1(this, this@VideoDataRepository))
    }

    /**
     * Works like the episodes variant, but keyed by the parent id of the extras.
     */
    override fun getContinueWatchingExtras(parentId: String) = flow {
        videoLocalDataSource.getContinueWatchingExtras(parentId = parentId)
            .collect(VideoDataRepositoryGetContinueWatchingExtrasClosure1x1(this, this@VideoDataRepository))
    }

    override fun getContinueWatchingById(id: String) = flow {
        videoLocalDataSource.getContinueWatchingById(id = id)
            // A failed local read ends the flow without emitting, and so does a missing video
            .catch(VideoDataRepositoryGetContinueWatchingByIdClosure1x1())
            .collect(ContinueWatchingByIdCollector(this, this@VideoDataRepository))
    }

    override fun getContinueWatchingSeriesById(id: String) = flow {
        videoLocalDataSource.getContinueWatchingSeriesById(id = id)
            // A failed local read ends the flow without emitting, and so does a missing series
            .catch(VideoDataRepositoryGetContinueWatchingSeriesByIdClosure1x1())
            .collect(ContinueWatchingSeriesByIdCollector(this, this@VideoDataRepository))
    }

    override fun getSeasonById(
        seriesId: String,
        seasonId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
        after: String?,
        paginated: Boolean?
    ) = object : NetworkBoundResource<SeasonDto, SeasonEntity>() {
        // Returns false for every cached season, while getVideoById keeps the base class's answer
        // for this check.
        override fun loadExistingCacheData(dbSource: SeasonDto?) = false
        override fun tryLoadFromDB(): Flow<SeasonDto?> = VideoDataRepositoryGetSeasonByIdTryLoadFromDBInlinedMapClosure1x1(videoLocalDataSource.getSeasonById(seasonId), this@VideoDataRepository)
        override fun loadFromDB(requestType: SeasonEntity?): Flow<SeasonDto> = VideoDataRepositoryGetSeasonByIdLoadFromDBInlinedMapClosure1x1(videoLocalDataSource.getSeasonById(seasonId), this@VideoDataRepository)
        // Same fetch rule as videos: a missing or id-less stored season, or a forced refresh, asks
        // for a network call.
        override fun shouldFetch(data: SeasonDto?) = data?.id.isNullOrEmpty() || shouldFetch
        override suspend fun createCall() =
            videoRemoteDataSource.getSeasonById(
                seriesId,
                seasonId,
                trackingSectionInput,
                after,
                paginated
            )

        override suspend fun saveCallResult(data: SeasonEntity) {
            // As with videos, the season is stamped with the current time before it is written
            // locally.
            data.ttl = DateUtils.currentDateMillis()
            videoLocalDataSource.saveSeason(data)
        }

        override fun isDataCacheEnabled(): Boolean {
            return cacheTimeConfiguration.isCacheDataEnabled()
        }
    }.asFlow()

    /**
     * Each collection emits Loading and then Success(true), and calls no data source.
     */
    override fun updateRemoteWatchStatus(
        videoId: String,
        position: Int
    ): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        emit(Resource.Success(true))
    }

    override fun saveToContinueWatching(
        videoId: String,
        newPosition: Int,
        completed: Boolean?
    ) = channelFlow {
        // channelFlow allows send from inside withContext, which a plain flow builder would reject
        // as emitting from a different context. The stored video gets the new position in its
        // playback status and is sent back mapped; an empty VideoDto is sent when no video with
        // this id is stored.
        withContext(
            dispatcher,
            VideoDataRepositorySaveToContinueWatchingClosure1x1(this@VideoDataRepository, videoId, newPosition, completed, this)
        )
    }

    override fun saveSeries(series: VideoDto) = channelFlow {
        // The series is stored locally only for anonymous users or when continue watching is off,
        // and is always sent back.
        withContext(dispatcher, VideoDataRepositorySaveSeriesClosure1x1(this@VideoDataRepository, this, series))
    }

    /**
     * Suspends the caller until the local removal has finished on the injected dispatcher.
     */
    override suspend fun removeFromContinueWatching(videoId: String) {
        withContext(dispatcher) {
            videoLocalDataSource.removeFromContinueWatching(videoId)
        }
    }

    /**
     * The removal runs in the collector's own context, not on the dispatcher. If it throws, the
     * exception reaches the collector and Success is never emitted.
     */
    override fun removeAllFromContinueWatching(): Flow<Resource<Boolean>> = flow {
        emit(Resource.Loading())
        videoLocalDataSource.removeAllFromContinueWatching()
        emit(Resource.Success(true))
    }

    override fun getSimilarVideos(
        id: String,
        trackingSectionInput: TrackingSectionInput
    ) = object : NetworkBoundResourceNoRealmCaching<List<VideoDto>, List<VideoEntity>?>() {
        // A null or empty response gives an empty list; otherwise each entity is mapped one by one
        // with videoMapper, keeping the order.
        override fun loadFromDB(
            requestType: List<VideoEntity>?
        ): Flow<List<VideoDto>> = flowOf(
            value = if (requestType.isNullOrEmpty()) emptyList()
            else requestType.map { videoMapper.map(it) }
        )

        override suspend fun createCall() = videoRemoteDataSource.getSimilarVideos(id, trackingSectionInput)
    }.asFlow()

    override fun getEpisodesIdBySeriesId(
        seriesId: String,
        trackingSectionInput: TrackingSectionInput
    ) = object : NetworkBoundResourceNoRealmCaching<VideoDto, VideoEntity>() {
        // Uses its own mapper rather than videoMapper. A null response gives a default VideoDto,
        // so exactly one value is emitted either way.
        override fun loadFromDB(requestType: VideoEntity?) = flowOf(requestType?.let { episodesIdsBySeriesIdMapper.map(it) } ?: VideoDto())
        override suspend fun createCall() = videoRemoteDataSource.getEpisodesIdBySeriesId(seriesId, trackingSectionInput)
    }.asFlow()

    override fun getExtraVideos(
        id: String,
        count: Int,
        trackingSection: TrackingSectionInput
    ) = object : NetworkBoundResourceNoRealmCaching<List<VideoDto>, List<VideoEntity>>() {
        override fun loadFromDB(requestType: List<VideoEntity>?): Flow<List<VideoDto>> {
            // Same empty-list rule as similar videos: null or empty gives emptyList without
            // calling the mapper.
            val extras = if (requestType.isNullOrEmpty()) emptyList() else requestType.map { videoMapper.map(it) }
            return flowOf(extras)
        }

        override suspend fun createCall() = videoRemoteDataSource.getExtraVideos(id, count, trackingSection)
    }.asFlow()

    override fun getUpNextVideo(
        contentId: String,
        trackingSection: TrackingSectionInput
    ) = object : NetworkBoundResourceNoRealmCaching<List<VideoDto>, List<VideoEntity>>() {
        override fun loadFromDB(requestType: List<VideoEntity>?): Flow<List<VideoDto>> {
            // Only null short-circuits to an empty list; an empty list is still passed to
            // mapCollection.
            return flowOf(
                value = requestType?.let { videoMapper.mapCollection(it) } ?: emptyList()
            )
        }

        override suspend fun createCall() = videoRemoteDataSource.getUpNextVideo(contentId, trackingSection)
    }.asFlow()

    /**
     * Emits exactly one value per collection: Success with the mapped string, or Error wrapping
     * the exception.
     */
    override fun getBidLink(bidLinkParams: BidLinksRequestDto): Flow<Resource<String>> =
        flow {
            val resource: Resource<String> = try {
                // The request DTO is turned back into an entity with reverseMap for the remote
                // call. The response entity is then mapped to a single string.
                val response = videoRemoteDataSource.getBidLinks(bidLinkRequestMapper.reverseMap(bidLinkParams))
                Resource.Success(bidLinkResponseMapper.map(response))
            } catch (e: Exception) {
                Resource.Error(e)
            }
            emit(resource)
        }
}
