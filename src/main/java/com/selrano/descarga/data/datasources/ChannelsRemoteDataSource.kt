/*
 * Remote counterpart of the channel local source. Each call returns a Flow of ApiResponse wrapping
 * the same entity or DTO type that the local source reads and saves.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.remote.responses.ApiResponse
import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import kotlinx.coroutines.flow.Flow

interface ChannelsRemoteDataSource {
    fun getEpgCategories(
        merged: Boolean? = true
    ): Flow<ApiResponse<EpgCategoriesEntity>>
    /**
     * merged defaults to true but is nullable. bustLocalCache has no default, so every caller must
     * pass it explicitly, here and in getChannelById.
     */
    fun getEpgCategoryChannelBindings(
        count: Int,
        trackingSectionInput: TrackingSectionInput,
        merged: Boolean? = true,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgCategoryChannelBindingEntity>>
    fun getChannelById(
        id: String,
        minCount: Int,
        hours: Int,
        trackingSectionInput: TrackingSectionInput,
        bustLocalCache: Boolean
    ): Flow<ApiResponse<EpgChannelDto>>
}
