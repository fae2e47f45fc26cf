/*
 * Reads EPG categories, category-to-channel bindings and single channels, each as a Flow of
 * Resource results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.TrackingSectionInput
import com.selrano.descarga.domain.dtos.channels.EpgCategoriesDto
import com.selrano.descarga.domain.dtos.channels.EpgCategoryChannelBindingDto
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface ChannelsRepository {
    fun getEpgCategories(count: Int): Flow<Resource<EpgCategoriesDto>>

    /**
     * A true bustLocalCache asks the repository to bypass any locally cached bindings.
     */
    fun getEpgCategoryChannelBindings(
        count: Int,
        bustLocalCache: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgCategoryChannelBindingDto>>

    /**
     * Loads one channel by id, along with minCount and hours values, the same cache-bust flag and
     * tracking context.
     */
    fun getChannelById(
        id: String,
        minCount: Int,
        hours: Int,
        bustLocalCache: Boolean,
        trackingSectionInput: TrackingSectionInput
    ): Flow<Resource<EpgChannelDto>>
}
