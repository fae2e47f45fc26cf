/*
 * Loads the continue-watching carousel and its further pages, looks up per-media and per-series
 * progress in batches, and removes entries. Every call returns a Flow of Resource results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.continue_watching.ContinueWatchingDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileCurrentEpisodeBySeriesIdDto
import com.selrano.descarga.domain.dtos.continue_watching.ProfileMediaStatusByIdDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface ContinueWatchingRepository {
    /**
     * continueWatchingContentPositions is an optional map from string key to integer position and
     * defaults to null.
     */
    fun getContinueWatching(
        id: String,
        trackingSection: TrackingSectionInput,
        continueWatchingContentPositions: Map<String, Int>? = null,
    ): Flow<Resource<ContinueWatchingDto>>

    /**
     * Pagination parameters default to a page of 10 items, and a null cursor starts from the
     * beginning.
     */
    fun loadMoreContinueWatching(
        id: String,
        trackingSection: TrackingSectionInput,
        first: Int? = 10,
        after: String? = null
    ): Flow<Resource<ContinueWatchingDto>>

    /**
     * Takes a list of ids so the status of several items comes back in one request.
     */
    fun getProfileMediaStatusById(
        ids: List<String>
    ): Flow<Resource<ProfileMediaStatusByIdDto>>

    fun getProfileCurrentEpisodeBySeriesId(
        ids: List<String>,
        trackingSection: TrackingSectionInput,
    ): Flow<Resource<ProfileCurrentEpisodeBySeriesIdDto>>

    /**
     * Reports whether the removal succeeded as a Boolean Resource.
     */
    fun removeContinueWatching(id: String): Flow<Resource<Boolean>>
}
