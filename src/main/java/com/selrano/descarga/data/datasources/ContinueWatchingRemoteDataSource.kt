/*
 * Remote calls for continue-watching rows and per-profile playback status, all returning a Flow of
 * ApiResponse. getContinueWatching and loadMoreContinueWatching share the ContinueWatchingEntity
 * result, and the latter adds first and after for cursor paging. The status lookups take a list of
 * ids in one call.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.continuewatching.ContinueWatchingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import kotlinx.coroutines.flow.Flow

interface ContinueWatchingRemoteDataSource {
    /**
     * continueWatchingContentPositions defaults to null, so callers with no position map can omit
     * it.
     */
    fun getContinueWatching(id: String, trackingSection: TrackingSectionInput, continueWatchingContentPositions: Map<String, Int>? = null): Flow<ApiResponse<ContinueWatchingEntity>>
    fun removeContinueWatchingId(id: String): Flow<ApiResponse<Boolean>>
    fun getProfileCurrentEpisodeBySeriesId(
        ids: List<String>,
        trackingSection: TrackingSectionInput
    ): Flow<ApiResponse<ProfileCurrentEpisodeBySeriesIdDto>>
    fun loadMoreContinueWatching(
        id: String,
        trackingSection: TrackingSectionInput,
        first: Int? = 10,
        after: String? = null
    ): Flow<ApiResponse<ContinueWatchingEntity>>
    fun getProfileMediaStatusById(
        ids: List<String>
    ): Flow<ApiResponse<ProfileMediaStatusByIdDto>>
}
