/*
 * Declares the data access for videos, series, seasons, continue-watching entries and ad bid
 * links, each exposed as a Flow. The lookups that take a TrackingSectionInput, plus
 * removeAllFromContinueWatching, updateRemoteWatchStatus and getBidLink, emit Resource states so
 * callers can tell success, error, loading and empty apart. The continue-watching reads and saves,
 * and saveSeries, emit bare values. removeFromContinueWatching is the only suspend function.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.series.SeasonDto
import com.selrano.descarga.domain.dtos.uipage.VideoDto
import com.selrano.descarga.domain.dtos.video.VideoStreamDto
import com.selrano.descarga.domain.dtos.video.ads.BidLinksRequestDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface VideosRepository {

    fun getVideoStreamById(contentId: String, trackingSection: TrackingSectionInput): Flow<Resource<VideoStreamDto>>

    fun getUpNextVideo(contentId: String, trackingSection: TrackingSectionInput): Flow<Resource<List<VideoDto>>>

    /**
     * paginated is nullable with a default of false, so callers may leave it out or pass null
     * explicitly.
     */
    fun getVideoById(id: String, shouldFetch: Boolean, trackingSectionInput: TrackingSectionInput, paginated: Boolean? = false): Flow<Resource<VideoDto>>

    fun getSimilarVideos(id: String, trackingSectionInput: TrackingSectionInput): Flow<Resource<List<VideoDto>>>

    fun saveToContinueWatching(videoId: String, newPosition: Int, completed: Boolean? = false): Flow<VideoDto>

    fun getContinueWatching(carouselId: String, carouselTitle: String): Flow<List<VideoDto>>

    /**
     * The result type is nullable, so a missing entry can come through as a null emission rather
     * than as a Resource error.
     */
    fun getContinueWatchingById(id: String): Flow<VideoDto?>

    fun getContinueWatchingSeriesById(id: String): Flow<VideoDto>

    fun getContinueWatchingEpisodes(seriesId: String): Flow<List<VideoDto>>

    fun getEpisodesIdBySeriesId(seriesId: String, trackingSectionInput: TrackingSectionInput): Flow<Resource<VideoDto>>

    fun getExtraVideos(
        id: String,
        count: Int,
        trackingSection: TrackingSectionInput
    ): Flow<Resource<List<VideoDto>>>

    /**
     * Both the list and its absence (null) are possible emissions, unlike
     * getContinueWatchingEpisodes, which always yields a list.
     */
    fun getContinueWatchingExtras(parentId: String): Flow<List<VideoDto>?>

    /**
     * Returns nothing to observe, whereas removeAllFromContinueWatching reports its outcome as a
     * Resource<Boolean>.
     */
    suspend fun removeFromContinueWatching(videoId: String)

    fun removeAllFromContinueWatching(): Flow<Resource<Boolean>>

    fun updateRemoteWatchStatus(videoId: String, position: Int): Flow<Resource<Boolean>>

    fun saveSeries(series: VideoDto): Flow<VideoDto>

    /**
     * after defaults to null and paginated to false, so a plain call passes neither.
     */
    fun getSeasonById(
        seriesId: String,
        seasonId: String,
        shouldFetch: Boolean,
        trackingSectionInput: TrackingSectionInput,
        after: String? = null,
        paginated: Boolean? = false
    ): Flow<Resource<SeasonDto>>

    fun getBidLink(bidLinkParams: BidLinksRequestDto): Flow<Resource<String>>

}
