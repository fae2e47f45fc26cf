/*
 * Declares the network calls for video content. Each fetch takes a TrackingSectionInput and
 * returns a Flow of ApiResponse wrapping entities, or a VideoStreamDto for streams. The bid-links
 * call is the exception: a suspend function that returns its response entity directly, with no
 * Flow or ApiResponse around it.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksRequestEntity
import com.selrano.descarga.data.entities.video.ads.BidLinksResponseEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import kotlinx.coroutines.flow.Flow

interface VideoRemoteDataSource {
    fun getVideoById(
        id: String,
        trackingSection: TrackingSectionInput,
        paginated: Boolean? = false,
        ): Flow<ApiResponse<VideoEntity>>
    /**
     * Unlike the other list calls, the list inside this response is nullable, so callers must
     * handle a missing list.
     */
    fun getSimilarVideos(
        id: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>?>>

    fun getExtraVideos(id: String, count: Int, trackingSection: TrackingSectionInput): Flow<ApiResponse<List<VideoEntity>>>

    /**
     * The after argument defaults to null and paginated to false.
     */
    fun getSeasonById(seriesId: String, seasonId: String, trackingSection: TrackingSectionInput, after: String? = null, paginated: Boolean?=false): Flow<ApiResponse<SeasonEntity>>

    fun getEpisodesIdBySeriesId(seriesId: String, trackingSection: TrackingSectionInput): Flow<ApiResponse<VideoEntity>>

    fun getVideoStreamById(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<VideoStreamDto>>

    fun getUpNextVideo(
        contentId: String,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<List<VideoEntity>>>
    suspend fun getBidLinks(bidLinks: BidLinksRequestEntity): BidLinksResponseEntity
}
