/*
 * Fetches video data for playback, series seasons, episodes and recommendations over GraphQL, and
 * ad bid links over a separate service. Each GraphQL method builds a query from its ids plus a
 * tracking navigation section and returns a cold flow, so nothing is sent until it is collected,
 * and every collection sends the query again. Inside each flow, the client's response flow passes
 * through a catch step and a collect step. Both steps get the outer flow collector, and the
 * collect step also gets this data source, whose mapper fields are internal. The bid links call is
 * a plain suspend function that returns the response body or a default entity.
 */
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
 * Each mapper turns one query's Data into the entity or DTO returned by the matching method, and
 * apiServices is used only by getBidLinks.
 */
class VideoApiDataSource(
    internal val graphQLClient: GraphQLClient,
    internal val mapper: Mapper<VideoQuery.Data, VideoEntity>,
    internal val streamMapper: Mapper<VideoStreamQuery.Data, VideoStreamDto>,
    internal val seasonMapper: Mapper<SeasonByIdQuery.Data, SeasonEntity>,
    internal val episodesBySeriesIdMapper: Mapper<EpisodeBySeriesIdQuery.Data, VideoEntity>,
    internal val similarMapper: Mapper<SimilarVideosQuery.Data, List<VideoEntity>>,
    internal val extraVideosMapper: Mapper<ExtraVideosQuery.Data, List<VideoEntity>>,
    internal val upNextMapper: Mapper<UpNextQuery.Data, List<VideoEntity>>,
    private val apiServices: BidLinkServices
) : VideoRemoteDataSource {

    // 1) Query de video stream
    override fun getVideoStreamById(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<VideoStreamDto>> {
        // Inside this builder, this is the flow collector, which is why the collect step also
        // takes this@VideoApiDataSource to reach the data source itself.
        return flow {
            // Only contentId and the tracking section vary. The provider, DRM, media format and
            // return format are fixed, and the extra ad tags and custom parameters are always sent
            // empty.
            graphQLClient.asFlow(
                query = VideoStreamQuery(
                    videoStreamId = contentId,
                    preferredProvider = VideoStreamPreferredProvider.JARVIS,
                    navigationSection = TrackingNavigationSectionInput(
                        urlPath = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)
                    ),
                    drm = JarvisVideoStreamDrmInput.WIDEVINE,
                    mediaFormat = JarvisVideoStreamMediaFormat.DASH,
                    streamReturnFormat = StreamReturnFormat.STREAM,
                    extraAdTags = emptyList(),
                    extraCustParams = emptyList()
                )
            )
                // A thrown failure becomes one Error and the flow then completes normally; any
                // GraphQL error in a response wins over its data.
                .catch(VideoApiDataSourceGetVideoStreamByIdClosure1x1(this))
                .collect(VideoApiDataSourceGetVideoStreamByIdClosure1x2(this@VideoApiDataSource, this))
        }
    }

    // 2) Query de video
    override fun getVideoById(
        id: String,
        trackingSection: TrackingSectionInput,
        paginated: Boolean?,
    ): Flow<ApiResponse<VideoEntity>> {
        // This is computed when the method is called, not when the flow is collected. For example,
        // paginated = true sends first = 20, while false or null sends a PaginationParams with no
        // explicit values.
        val numSeasons = if (paginated == true) PaginationParams(first = Optional.presentIfNotNull(20)) else PaginationParams()
        return flow {
            graphQLClient.asFlow(
                query = VideoQuery(
                    id,
                    TrackingNavigationSectionInput(
                        urlPath = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    ),
                    numSeasons,
                )
            )
                // Any GraphQL error wins over the data, so a response with partial data plus
                // errors becomes an Error.
                .catch(VideoApiDataSourceGetVideoByIdClosure1x1(this))
                .collect(VideoApiDataSourceGetVideoByIdClosure1x2(this@VideoApiDataSource, this))
        }
    }

    // 3) Query de episode
    override fun getEpisodesIdBySeriesId(
        seriesId: String,
        trackingSection: TrackingSectionInput,
    ): Flow<ApiResponse<VideoEntity>> =
        flow(VideoApiDataSourceGetEpisodesIdBySeriesIdClosure(seriesId, this))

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
            // This is reached only when there is no cursor and paginated is not true, for example
            // after = null and paginated = null.
            PaginationParams()
        } else {
            // For example, after = "c1" with paginated = null sends first = 20 and after = "c1".
            // After = null with paginated = true still sends first = 20, and presentIfNotNull
            // turns the null cursor into an absent after.
            PaginationParams(
                first = Optional.presentIfNotNull(20),
                after = Optional.presentIfNotNull(after)
            )
        }

        // The pagination chosen above and the tracking section are captured now and handed to the
        // closure, which builds and runs the query when the flow is collected.
        return flow(
            VideoApiDataSourceGetSeasonByIdClosure(seriesId, seasonId, trackingSection, numEpisodes, this)
        )
    }

    // 5) Query similar videos
    override fun getSimilarVideos(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        // The number of similar videos requested is fixed at 10 and does not depend on the caller.
        val totalItems = 10
        return flow {
            graphQLClient.asFlow(
                query = SimilarVideosQuery(
                    videoId = id,
                    count = totalItems,
                    navigationSection = TrackingNavigationSectionInput(
                        urlPath = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    )
                ),
            )
                .catch(VideoApiDataSourceGetSimilarVideosClosure1x1(this))
                .collect(VideoApiDataSourceGetSimilarVideosClosure1x2(this@VideoApiDataSource, this))
        }
    }

    // 6) Query extra videos
    override fun getExtraVideos(
        id: String,
        count: Int,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        // Unlike the stream, video and similar queries, this one passes an explicit cache policy,
        // obtained from the client with false, and the caller chooses the count.
        return flow {
            graphQLClient.asFlow(
                query = ExtraVideosQuery(
                    videoId = id,
                    count = count,
                    navigationSection = TrackingNavigationSectionInput(
                        urlPath = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId),
                    )
                ),
                cachePolicy = graphQLClient.getCachePolicy(false)
            )
                .catch(VideoApiDataSourceGetExtraVideosClosure1x1(this))
                .collect(VideoApiDataSourceGetExtraVideosClosure1x2(this@VideoApiDataSource, this))
        }
    }

    // 7) Query Up Next
    override fun getUpNextVideo(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>> {
        // Season pagination is sent with default values, so no first or after limit is set for
        // this query.
        return flow {
            graphQLClient.asFlow(
                query = UpNextQuery(
                    contentId = contentId,
                    navigationSection = TrackingNavigationSectionInput(
                        urlPath = trackingSection.urlPath,
                        pageItemId = Optional.presentIfNotNull(trackingSection.pageItemId)
                    ),
                    seasonPagination = PaginationParams()
                ),
                cachePolicy = graphQLClient.getCachePolicy(false)
            )
                .catch(VideoApiDataSourceGetUpNextVideoClosure1x1(this))
                .collect(VideoApiDataSourceGetUpNextVideoClosure1x2(this@VideoApiDataSource, this))
        }
    }

    //  BID LINKS
    override suspend fun getBidLinks(bidLinks: BidLinksRequestEntity): BidLinksResponseEntity{
        // The request fields are passed by position, so their order here must match the parameter
        // order of BidLinkServices.getBidLinks. Exceptions thrown by the service are not caught
        // and propagate to the caller.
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
        // A null body gives a default-constructed BidLinksResponseEntity, so this method never
        // returns null.
        return response.body() ?: BidLinksResponseEntity()
    }
}
