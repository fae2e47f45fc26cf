package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.VideoRemoteDataSource
import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.data.queries.EpisodeBySeriesIdQuery
import com.selrano.descarga.data.queries.ExtraVideosQuery
import com.selrano.descarga.data.queries.SeasonByIdQuery
import com.selrano.descarga.data.queries.SimilarVideosQuery
import com.selrano.descarga.data.queries.UpNextQuery
import com.selrano.descarga.data.queries.VideoQuery
import com.selrano.descarga.data.queries.VideoStreamQuery
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.data.remote.services.BidLinkServices
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.JarvisVideoStreamDrmInput
import com.selrano.descarga.data.type.JarvisVideoStreamMediaFormat
import com.selrano.descarga.data.type.PaginationParams
import com.selrano.descarga.data.type.StreamReturnFormat
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.data.type.VideoStreamPreferredProvider
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.mapper.Mapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Remote source for video data. Each query method returns a cold Flow that wraps GraphQL results
 * in ApiResponse. Bid links are fetched through a separate service.
 */
class VideoApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val mapper: Mapper<VideoQuery.Data, VideoEntity>,
    private val streamMapper: Mapper<VideoStreamQuery.Data, VideoStreamDto>,
    private val seasonMapper: Mapper<SeasonByIdQuery.Data, SeasonEntity>,
    private val episodesBySeriesIdMapper: Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity>,
    private val similarMapper: Mapper<SimilarVideosQuery.Data, List<VideoEntity>>,
    private val extraVideosMapper: Mapper<ExtraVideosQuery.Data, List<VideoEntity>>,
    private val upNextMapper: Mapper<UpNextQuery.Data, List<VideoEntity>>,
    private val apiServices: BidLinkServices
) : VideoRemoteDataSource {

    // 1) Query de video stream
    override fun getVideoStreamById(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<VideoStreamDto>> {
        // The flow is cold, so the query runs again on every collection. Nothing is cached here
        // apart from any policy the client applies.
        return flow {
            graphQLClient.asFlow(
                query = VideoStreamQuery(
                    id = contentId,
                    preferredProvider = VideoStreamPreferredProvider.JARVIS,
                    drm = JarvisVideoStreamDrmInput.WIDEVINE,
                    mediaFormat = JarvisVideoStreamMediaFormat.DASH,
                    returnFormat = StreamReturnFormat.STREAM,
                    trackingData = emptyList(),
                    trackingParams = emptyList(),
                    trackingNavigationSection = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)
                    )
                )
            ).catch {
                // This catch only sees exceptions thrown upstream by asFlow. It turns them into
                // one Error with a null code, and the flow then completes normally instead of
                // rethrowing.
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                // Here data takes priority over errors. A response that has both data and errors
                // still succeeds if the mapper returns non-null. Errors are only read when mapping
                // fails or data is absent.
                it.data?.let { data ->
                    val videoStream = streamMapper.map(data)
                    if (videoStream != null) {
                        emit(ApiResponse.Success(data = videoStream))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        // The code comes from the "status" extension of the first error. It is
                        // null when there are no errors or no "status" key. The message can also
                        // be null, which gives a Throwable with no message.
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        emit(
                            ApiResponse.Error(
                                code = errorCode,
                                throwable = Throwable(errorMessage),
                            )
                        )
                    }
                } ?: run {
                    val errorMessage = it.errors?.first()?.message
                    val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                    emit(
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    )
                }
            }
        }
    }

    // 2) Query de video
    override fun getVideoById(
        id: String,
        trackingSection: TrackingSectionInput,
        paginated: Boolean?,
    ): Flow<ApiResponse<VideoEntity>> {
        // The flag only matters when it is exactly true. Then the query asks for the first 20
        // seasons. Null or false sends default PaginationParams, so the server picks its own
        // default.
        val numSeasons = if (paginated == true) PaginationParams(first = Optional.presentIfNotNull(20)) else PaginationParams()
        return flow {
            graphQLClient.asFlow(
                query = VideoQuery(
                    id = id,
                    trackingNavigationSection = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    ),
                    numSeasons = numSeasons,
                )
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                // This check comes before the data check, so any GraphQL error wins. A response
                // with partial data plus errors becomes an Error, which differs from the other
                // queries.
                if (it.hasErrors().not()) {
                    if (it.data != null) {
                        // The non-null assertion holds because data was checked on the line above.
                        // The two distinct messages separate "mapper returned null" from "no data
                        // at all".
                        val entity = mapper.map(it.data!!)
                        if (entity != null) {
                            emit(ApiResponse.Success(entity))
                        } else {
                            emit(ApiResponse.Error(
                                code = null,
                                throwable = Throwable("No se pudo mapear la entidad"),
                            ))
                        }
                    } else {
                        emit(ApiResponse.Error(
                            code = null,
                            throwable = Throwable("No hay data en la respuesta"),
                        ))
                    }
                } else {
                    // This takes the message and status code of the first error only. Later errors
                    // are dropped.
                    val errorMessage = it.errors?.first()?.message
                    val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                    emit(ApiResponse.Error(
                        code = errorCode,
                        throwable = Throwable(errorMessage),
                    ))
                }
            }
        }
    }

    // 3) Query de episode
    override fun getEpisodesIdBySeriesId(
        seriesId: String,
        trackingSection: TrackingSectionInput,
    ): Flow<ApiResponse<VideoEntity>> {
        return flow {
            graphQLClient.asFlow(
                query = EpisodeBySeriesIdQuery(
                    id = seriesId
                )
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                it.data?.let { data ->
                    val seasons = episodesBySeriesIdMapper.map(data)
                    if (seasons != null) {
                        emit(ApiResponse.Success(data = seasons))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
                }
                    ?: run {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
            }
        }
    }

    // 4) Query de season
    override fun getSeasonById(
        seriesId: String,
        seasonId: String,
        trackingSection: TrackingSectionInput,
        after: String?,
        paginated: Boolean?
    ): Flow<ApiResponse<SeasonEntity>> {
        // Solo se pagina si hay cursor o se pide paginación
        val numEpisodes = if (after.isNullOrEmpty() && paginated != true) {
            // Default params are used only when there is no cursor (null or empty) and pagination
            // was not explicitly requested.
            PaginationParams()
        } else {
            // The page size is 20 episodes. For example, paginated=true with after=null sends
            // first=20 and leaves after absent. A non-empty cursor sends first=20 and that cursor,
            // whatever the flag is.
            PaginationParams(
                first = Optional.presentIfNotNull(20),
                after = Optional.presentIfNotNull(after)
            )
        }

        // Keep the paging decision above outside the flow. It is computed once per call, not on
        // each collection.
        return flow {
            graphQLClient.asFlow(
                query = SeasonByIdQuery(
                    seasonId = seasonId,
                    seriesId = seriesId,
                    trackingSectionInput = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)
                    ),
                    numEpisodes =  numEpisodes)
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                it.data?.let { data ->
                    val seasons = seasonMapper.map(data)
                    if (seasons != null) {
                        emit(ApiResponse.Success(data = seasons))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
                }
                    ?: run {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
            }
        }
    }

    // 5) Query similar videos
    override fun getSimilarVideos(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        // Similar videos always request a fixed 10 items. Callers cannot choose the count, unlike
        // getExtraVideos.
        val totalItems = 10
        return flow {
            graphQLClient.asFlow(
                query = SimilarVideosQuery(
                    id = id,
                    totalItems = totalItems,
                    trackingSection = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    )
                ),
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                it.data?.let { data ->
                    val similarVideos = similarMapper.map(data)
                    if (similarVideos != null) {
                        emit(ApiResponse.Success(data = similarVideos))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
                }
                    ?: run {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
            }
        }
    }

    // 6) Query extra videos
    override fun getExtraVideos(
        id: String,
        count: Int,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        // The count is passed straight through as totalItems. Its range is not checked here.
        return flow {
            graphQLClient.asFlow(
                query = ExtraVideosQuery(
                    id = id,
                    totalItems =  count,
                    trackingSection = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    )
                ),
                cachePolicy = graphQLClient.getCachePolicy(exposeErrorBody = false)
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                it.data?.let { responseData ->
                    val data = extraVideosMapper.map(responseData)
                    if (data != null) {
                        emit(ApiResponse.Success(data = data))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
                }
                    ?: run {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
            }
        }
    }

    // 7) Query Up Next
    override fun getUpNextVideo(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        return flow {
            graphQLClient.asFlow(
                query = UpNextQuery(
                    contentId = contentId,
                    trackingNavigation = TrackingNavigationSectionInput(
                        navigation = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)
                    ),
                    paginationParams = PaginationParams()
                ),
                cachePolicy = graphQLClient.getCachePolicy(exposeErrorBody = false)
            ).catch {
                emit(
                    ApiResponse.Error(
                        throwable = it,
                        code = null
                    )
                )
            }.collect {
                it.data?.let { responseData ->
                    val data = upNextMapper.map(responseData)
                    if (data != null) {
                        emit(ApiResponse.Success(data = data))
                    } else {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
                }
                    ?: run {
                        val errorMessage = it.errors?.first()?.message
                        val errorCode = it.errors?.first()?.extensions?.get("status")?.toInt()
                        ApiResponse.Error(
                            code = errorCode,
                            throwable = Throwable(errorMessage),
                        )
                    }
            }
        }
    }

    //  BID LINKS
    override suspend fun getBidLinks(bidLinks: BidLinksRequestEntity): BidLinksResponseEntity{
        // The fields are passed by position. Their order must match the parameter order of
        // BidLinkServices.getBidLinks, or values shift into the wrong parameters with no compile
        // error when the types line up.
        val response = with(bidLinks) {
            apiServices.getBidLinks(
                route,
                width,
                height,
                cachebuster,
                doNotTrack,
                limitAd,
                deviceId,
                usPrivacy,
                userAgent,
                appBundle,
                contentGenre,
                rating,
                language,
                contentLivestream,
                irisContentId,
                numberOfAds
            )
        }
        // A null body falls back to a default-constructed entity, so this method never returns
        // null. Callers cannot tell an empty result from a missing body.
        return response.body() ?: BidLinksResponseEntity()
    }
}
