/*
 * Local store for EPG categories, category-channel bindings and single channels. Each is read as a
 * Flow of a nullable value and written through a suspending save.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import kotlinx.coroutines.flow.Flow

interface ChannelsLocalDataSource {
    /**
     * Each read takes a count that the matching save does not, and a read may emit null.
     */
    fun getEpgCategories(
        count: Int
    ): Flow<EpgCategoriesEntity?>
    suspend fun saveEpgCategories(entity: EpgCategoriesEntity)
    fun getEpgCategoryChannelBindings(
        count: Int
    ): Flow<EpgCategoryChannelBindingEntity?>
    suspend fun saveEpgCategoryChannelBindings(entity: EpgCategoryChannelBindingEntity)
    fun getChannelById(
        id: String,
        count: Int
    ): Flow<EpgChannelDto?>
    suspend fun saveChannel(channelEntity: EpgChannelDto)
}
