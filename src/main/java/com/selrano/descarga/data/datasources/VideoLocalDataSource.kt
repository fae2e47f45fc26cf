/*
 * Declares the on-device video store. Every read returns a Flow that callers collect to observe
 * stored data, and every write or delete is a suspend function run from a coroutine. Entries are
 * keyed by string ids. Episodes are looked up by series id and extras by parent id. Seasons are
 * stored as SeasonEntity, apart from videos.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.series.SeasonEntity
import com.selrano.descarga.data.entities.uipage.VideoEntity
import kotlinx.coroutines.flow.Flow

/**
 * Local cache of video entities, read back as flows; a single-entity flow emits null when nothing is
 * stored under the id.
 */
interface VideoLocalDataSource {
    fun getVideoById(id: String): Flow<VideoEntity?>
    fun getSimilarVideos(id: String): Flow<List<VideoEntity>>
    suspend fun saveSimilarVideos(id: String, list: List<VideoEntity>)
    fun getExtraVideos(id: String): Flow<List<VideoEntity>>
    suspend fun saveExtraVideos(id: String, list: List<VideoEntity>)
    /**
     * Continue-watching entries have their own reads by video, series, episode and parent id, plus
     * single and bulk removal.
     */
    fun getContinueWatching(): Flow<List<VideoEntity>>
    fun getContinueWatchingById(id: String): Flow<VideoEntity?>
    fun getContinueWatchingSeriesById(id: String): Flow<VideoEntity?>
    fun getContinueWatchingEpisodes(seriesId: String): Flow<List<VideoEntity>>
    fun getContinueWatchingExtras(parentId: String): Flow<List<VideoEntity>>
    suspend fun saveToContinueWatching(video: VideoEntity)
    suspend fun removeFromContinueWatching(id: String)
    suspend fun removeAllFromContinueWatching()
    suspend fun saveSeries(video: VideoEntity)
    suspend fun saveEpisode(video: VideoEntity)
    suspend fun saveVideo(video: VideoEntity)
    fun getSeasonById(seriesId: String): Flow<SeasonEntity?>
    suspend fun saveSeason(video: SeasonEntity)
}
